package com.ellazo.mystack.model.recycler

import com.ellazo.mystack.model.banner.BannerCard
import com.ellazo.mystack.utils.BannerUtil.FIRST_POSITION
import com.ellazo.mystack.utils.BannerUtil.REPEAT_AFTER
import com.ellazo.mystack.utils.BannerUtil.SECOND_POSITION
import com.ellazo.mystack.utils.BannerUtil.msapp_event_main_list_1
import com.ellazo.mystack.utils.BannerUtil.msapp_event_main_list_n
import com.ellazo.mystack.utils.BannerUtil.msapp_event_main_top
import com.ellazo.mystack.utils.BannerUtil.msapp_event_own_list_1
import com.ellazo.mystack.utils.BannerUtil.msapp_event_own_list_n
import com.ellazo.mystack.utils.BannerUtil.msapp_event_own_top

// Page type 0 gets the main-page banners, any other value the own-page banners.
class FeedRecyclerModel : RecyclerModel() {
    private var last_banner_position = 0

    fun setData(data: MutableList<Any>, pageType: Int?) {
        super.setData(getBanners(data, pageType))
    }

    fun addData(data: MutableList<Any>, pageType: Int?) {
        // The last banner's position is counted from the new page's start while it is spaced.
        val offset = getData().size
        last_banner_position -= offset
        super.addAll(addRepeatBanner(data, pageType))
        last_banner_position += offset
    }

    /**
     * Mutates and returns the list passed in. With more than SECOND_POSITION items both fixed
     * banners go in and repeats follow; with fewer but at least one, only the top banner; an empty
     * list stays empty and the last banner position is left unchanged.
     */
    fun getBanners(data: MutableList<Any>, pageType: Int?): MutableList<Any> {
        if (data.size > SECOND_POSITION) {
            data.add(
                FIRST_POSITION, when (pageType) {
                    0 -> BannerCard(
                        msapp_event_main_top
                    )
                    else -> BannerCard(
                        msapp_event_own_top
                    )
                }
            )
            data.add(
                SECOND_POSITION, when (pageType) {
                    0 -> BannerCard(
                        msapp_event_main_list_1
                    )
                    else -> BannerCard(
                        msapp_event_own_list_1
                    )
                }
            )
            // Repeat banners are spaced from here, so this must be set before addRepeatBanner
            // runs.
            last_banner_position = SECOND_POSITION
            addRepeatBanner(data, pageType)

        } else if (data.size > 0) {
            data.add(
                FIRST_POSITION, when (pageType) {
                    0 -> BannerCard(
                        msapp_event_main_top
                    )
                    else -> BannerCard(
                        msapp_event_own_top
                    )
                }
            )
            // Shorter lists record the top banner as the anchor, so later pages space repeats from
            // it.
            last_banner_position = FIRST_POSITION
        }
        return data
    }

    /**
     * Inserts a repeat banner every REPEAT_AFTER items after the last one, stopping once the next
     * slot lies past the end. For paged loads addData makes the stored position relative to the
     * new page.
     */
    fun addRepeatBanner(data: MutableList<Any>, pageType: Int?): MutableList<Any> {
        if (data.size > SECOND_POSITION) {
            // The list grows with every inserted banner, so its size is re-read on each pass.
            var position = last_banner_position
            while (true) {
                position += REPEAT_AFTER
                // A slot equal to the size is still valid and appends at the end.
                if (position > data.size) {
                    break
                }
                data.add(
                    position, when (pageType) {
                        0 -> BannerCard(
                            msapp_event_main_list_n
                        )
                        else -> BannerCard(
                            msapp_event_own_list_n
                        )
                    }
                )
                // Stored so the next page continues the same spacing.
                last_banner_position = position
            }
        }
        return data
    }

}
