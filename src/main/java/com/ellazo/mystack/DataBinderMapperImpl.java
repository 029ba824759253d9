/*
 * Maps Android layout resources to their data binding classes and back. A static table turns each
 * R.layout id into a small internal number from 1 to 50, and getDataBinder switches on that
 * number, checks the root view's tag against the tag string expected for that layout and builds
 * the matching binding object. getLayoutId goes the other way, from such a tag string back to the
 * R.layout id, while convertBrIdToString turns a numeric binding variable id into its name. All
 * lookup tables are filled in static initializers and only read afterwards, so instances hold no
 * state of their own and every instance answers the same way.
 */
package com.ellazo.mystack;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.databinding.ActiveGameBindingImpl;
import com.ellazo.mystack.databinding.ActiveGameSectionBindingImpl;
import com.ellazo.mystack.databinding.ActivityAddCustomGameActivityBindingImpl;
import com.ellazo.mystack.databinding.ActivityGameCommentsBindingImpl;
import com.ellazo.mystack.databinding.ActivityGroupsBindingImpl;
import com.ellazo.mystack.databinding.ActivityHistoryBindingImpl;
import com.ellazo.mystack.databinding.ActivityInfoBindingImpl;
import com.ellazo.mystack.databinding.ActivityMainBindingImpl;
import com.ellazo.mystack.databinding.ActivitySettingsBindingImpl;
import com.ellazo.mystack.databinding.ActivityStatisticsBindingImpl;
import com.ellazo.mystack.databinding.ActivityUserProfileBindingImpl;
import com.ellazo.mystack.databinding.AddEmailFragmentBindingImpl;
import com.ellazo.mystack.databinding.AddLoginDetailsFragmentBindingImpl;
import com.ellazo.mystack.databinding.AddPersonalDetailsFragmentBindingImpl;
import com.ellazo.mystack.databinding.BannerCardsBindingImpl;
import com.ellazo.mystack.databinding.BannerChipCountBindingImpl;
import com.ellazo.mystack.databinding.CasinoFragmentBindingImpl;
import com.ellazo.mystack.databinding.CasinoTourBindingImpl;
import com.ellazo.mystack.databinding.ChipCountFragmentBindingImpl;
import com.ellazo.mystack.databinding.ChipCountHeaderBindingImpl;
import com.ellazo.mystack.databinding.ChipCountItemBindingImpl;
import com.ellazo.mystack.databinding.CustomGameFragmentBindingImpl;
import com.ellazo.mystack.databinding.DrawerHeaderBindingImpl;
import com.ellazo.mystack.databinding.EmptyFeedBindingImpl;
import com.ellazo.mystack.databinding.EmptyGameBindingImpl;
import com.ellazo.mystack.databinding.EmptyHomepageBindingImpl;
import com.ellazo.mystack.databinding.EmptyPokerTourBindingImpl;
import com.ellazo.mystack.databinding.EventActivityBindingImpl;
import com.ellazo.mystack.databinding.FeedItemBindingImpl;
import com.ellazo.mystack.databinding.GameCommentBindingImpl;
import com.ellazo.mystack.databinding.HistoryFragmentBindingImpl;
import com.ellazo.mystack.databinding.InfoHeaderBindingImpl;
import com.ellazo.mystack.databinding.LevelInfoBindingImpl;
import com.ellazo.mystack.databinding.LiveReportingFragmentBindingImpl;
import com.ellazo.mystack.databinding.LoginActivityBindingImpl;
import com.ellazo.mystack.databinding.LoginFragmentBindingImpl;
import com.ellazo.mystack.databinding.MainFeedFragmentBindingImpl;
import com.ellazo.mystack.databinding.OnePhotoFragmentBindingImpl;
import com.ellazo.mystack.databinding.PhotoItemBindingImpl;
import com.ellazo.mystack.databinding.PhotoPagerActivityBindingImpl;
import com.ellazo.mystack.databinding.PhotosFragmentBindingImpl;
import com.ellazo.mystack.databinding.PlayedGameRItemBindingImpl;
import com.ellazo.mystack.databinding.PlayerInfoBindingImpl;
import com.ellazo.mystack.databinding.EllazoEventBindingImpl;
import com.ellazo.mystack.databinding.EllazoTourBindingImpl;
import com.ellazo.mystack.databinding.EllazoTourSectionBindingImpl;
import com.ellazo.mystack.databinding.PokertourFragmentBindingImpl;
import com.ellazo.mystack.databinding.SignupActivityBindingImpl;
import com.ellazo.mystack.databinding.TourInfoBindingImpl;
import com.ellazo.mystack.databinding.UpdateActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper that the data binding library consults to create
 * bindings. Every method here is a pure lookup over the static tables below: none of them changes
 * shared state, so calls may come in any order. The internal layout numbers, the tag strings in
 * getDataBinder and the keys in InnerLayoutIdLookup must stay in step, because each is matched
 * against the others by exact value.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it
   * does not hold. That lets getDataBinder treat 0 as "layout not handled here" and every positive
   * value as a known layout. Each constant must stay unique, or two layouts would share one switch
   * case.
   */
  private static final int LAYOUT_ACTIVEGAME = 1;

  private static final int LAYOUT_ACTIVEGAMESECTION = 2;

  private static final int LAYOUT_ACTIVITYADDCUSTOMGAMEACTIVITY = 3;

  private static final int LAYOUT_ACTIVITYGAMECOMMENTS = 4;

  private static final int LAYOUT_ACTIVITYGROUPS = 5;

  private static final int LAYOUT_ACTIVITYHISTORY = 6;

  private static final int LAYOUT_ACTIVITYINFO = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYSETTINGS = 9;

  private static final int LAYOUT_ACTIVITYSTATISTICS = 10;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 11;

  private static final int LAYOUT_ADDEMAILFRAGMENT = 12;

  private static final int LAYOUT_ADDLOGINDETAILSFRAGMENT = 13;

  private static final int LAYOUT_ADDPERSONALDETAILSFRAGMENT = 14;

  private static final int LAYOUT_BANNERCARDS = 15;

  private static final int LAYOUT_BANNERCHIPCOUNT = 16;

  private static final int LAYOUT_CASINOFRAGMENT = 17;

  private static final int LAYOUT_CASINOTOUR = 18;

  private static final int LAYOUT_CHIPCOUNTFRAGMENT = 19;

  private static final int LAYOUT_CHIPCOUNTHEADER = 20;

  private static final int LAYOUT_CHIPCOUNTITEM = 21;

  private static final int LAYOUT_CUSTOMGAMEFRAGMENT = 22;

  private static final int LAYOUT_DRAWERHEADER = 23;

  private static final int LAYOUT_EMPTYFEED = 24;

  private static final int LAYOUT_EMPTYGAME = 25;

  private static final int LAYOUT_EMPTYHOMEPAGE = 26;

  private static final int LAYOUT_EMPTYPOKERTOUR = 27;

  private static final int LAYOUT_EVENTACTIVITY = 28;

  private static final int LAYOUT_FEEDITEM = 29;

  private static final int LAYOUT_GAMECOMMENT = 30;

  private static final int LAYOUT_HISTORYFRAGMENT = 31;

  private static final int LAYOUT_INFOHEADER = 32;

  private static final int LAYOUT_LEVELINFO = 33;

  private static final int LAYOUT_LIVEREPORTINGFRAGMENT = 34;

  private static final int LAYOUT_LOGINACTIVITY = 35;

  private static final int LAYOUT_LOGINFRAGMENT = 36;

  private static final int LAYOUT_MAINFEEDFRAGMENT = 37;

  private static final int LAYOUT_ONEPHOTOFRAGMENT = 38;

  private static final int LAYOUT_PHOTOITEM = 39;

  private static final int LAYOUT_PHOTOPAGERACTIVITY = 40;

  private static final int LAYOUT_PHOTOSFRAGMENT = 41;

  private static final int LAYOUT_PLAYEDGAMERITEM = 42;

  private static final int LAYOUT_PLAYERINFO = 43;

  /**
   * This constant, and the two after it, are the ones paired with the R.layout.ellazo_* layouts in
   * the static block, not with layouts named after the constant.
   */
  private static final int LAYOUT_POKERNEWSEVENT = 44;

  private static final int LAYOUT_POKERNEWSTOUR = 45;

  private static final int LAYOUT_POKERNEWSTOURSECTION = 46;

  private static final int LAYOUT_POKERTOURFRAGMENT = 47;

  private static final int LAYOUT_SIGNUPACTIVITY = 48;

  private static final int LAYOUT_TOURINFO = 49;

  private static final int LAYOUT_UPDATEACTIVITY = 50;

  /**
   * Keyed by R.layout resource id, valued by the internal constants above. The initial capacity of
   * 50 matches the 50 entries put below, so filling it needs no growth. It is private and written
   * only in the static block, so after class initialization it is effectively read-only.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Each put links one R.layout id to one internal number. Android resource ids are distinct per
    // layout, so no key is written twice. A layout missing from this block gets 0 from the lookup,
    // and getDataBinder then returns null for it, even if a case for it exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.active_game, LAYOUT_ACTIVEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.active_game_section, LAYOUT_ACTIVEGAMESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_custom_game_activity, LAYOUT_ACTIVITYADDCUSTOMGAMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_comments, LAYOUT_ACTIVITYGAMECOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_groups, LAYOUT_ACTIVITYGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statistics, LAYOUT_ACTIVITYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_email_fragment, LAYOUT_ADDEMAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_login_details_fragment, LAYOUT_ADDLOGINDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_personal_details_fragment, LAYOUT_ADDPERSONALDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_cards, LAYOUT_BANNERCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_chip_count, LAYOUT_BANNERCHIPCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.casino_fragment, LAYOUT_CASINOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.casino_tour, LAYOUT_CASINOTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chip_count_fragment, LAYOUT_CHIPCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chip_count_header, LAYOUT_CHIPCOUNTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chip_count_item, LAYOUT_CHIPCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_game_fragment, LAYOUT_CUSTOMGAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_header, LAYOUT_DRAWERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_feed, LAYOUT_EMPTYFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_game, LAYOUT_EMPTYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_homepage, LAYOUT_EMPTYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_poker_tour, LAYOUT_EMPTYPOKERTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_activity, LAYOUT_EVENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_item, LAYOUT_FEEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_comment, LAYOUT_GAMECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_fragment, LAYOUT_HISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_header, LAYOUT_INFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.level_info, LAYOUT_LEVELINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_reporting_fragment, LAYOUT_LIVEREPORTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_feed_fragment, LAYOUT_MAINFEEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.one_photo_fragment, LAYOUT_ONEPHOTOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_item, LAYOUT_PHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_pager_activity, LAYOUT_PHOTOPAGERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photos_fragment, LAYOUT_PHOTOSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.played_game_r_item, LAYOUT_PLAYEDGAMERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_info, LAYOUT_PLAYERINFO);
    // The three ellazo_* layouts are registered under the POKERNEWS* constants. The same pairing
    // is used in the switch and in InnerLayoutIdLookup, so renaming either side means updating all
    // three places.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ellazo_event, LAYOUT_POKERNEWSEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ellazo_tour, LAYOUT_POKERNEWSTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ellazo_tour_section, LAYOUT_POKERNEWSTOURSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pokertour_fragment, LAYOUT_POKERTOURFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_activity, LAYOUT_SIGNUPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tour_info, LAYOUT_TOURINFO);
    // The last entry takes the table to 50 keys, which fills the capacity given when the table was
    // created.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_activity, LAYOUT_UPDATEACTIVITY);
  }

  /**
   * Builds the binding for one inflated root view in two steps. First the R.layout id is turned
   * into an internal number; then the view's tag is compared with the single tag string that
   * layout expects. For example, R.layout.feed_item maps to 29, the switch reaches
   * LAYOUT_FEEDITEM, and a view tagged "layout/feed_item_0" yields a new FeedItemBindingImpl. Any
   * other tag on that view throws, and an unknown layout id returns null without looking at the
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id this class does not hold, the lookup returns the default 0 instead of
    // throwing. That 0 is what the next check relies on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts go on to the tag checks. Unregistered ids skip straight to the final
    // null, so a null or untagged view passed with such an id raises no error here.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object; only a String that equals the expected text can match
      // below. A tag of any other type reaches the throw in its case.
      final Object tag = view.getTag();
      // An untagged root view of a known layout is rejected with a RuntimeException before the
      // switch. This is separate from the per-layout check, which throws IllegalArgumentException
      // when a tag is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next.
      // Only a positive value that is not one of the 50 constants could leave the switch, and the
      // lookup table never holds such a value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVEGAME: {
          // The literal is on the left of equals. Together with the null check above, that means a
          // mismatch goes to the throw instead of causing a NullPointerException. The comparison
          // is exact and case-sensitive.
          if("layout/active_game_0".equals(tag)) {
            return new ActiveGameBindingImpl(component, view);
          }
          // Mismatched tags are reported with the received value, so a view inflated from a
          // different layout shows up by the tag it actually carries.
          throw new IllegalArgumentException("The tag for active_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVEGAMESECTION: {
          if("layout/active_game_section_0".equals(tag)) {
            return new ActiveGameSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for active_game_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCUSTOMGAMEACTIVITY: {
          if("layout/activity_add_custom_game_activity_0".equals(tag)) {
            return new ActivityAddCustomGameActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_custom_game_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMECOMMENTS: {
          if("layout/activity_game_comments_0".equals(tag)) {
            return new ActivityGameCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPS: {
          if("layout/activity_groups_0".equals(tag)) {
            return new ActivityGroupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_groups is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if("layout/activity_info_0".equals(tag)) {
            return new ActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        // Same pattern as every case: R.layout.activity_main maps to 8, and only a view tagged
        // "layout/activity_main_0" is bound, as an ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATISTICS: {
          if("layout/activity_statistics_0".equals(tag)) {
            return new ActivityStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILE: {
          if("layout/activity_user_profile_0".equals(tag)) {
            return new ActivityUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDEMAILFRAGMENT: {
          if("layout/add_email_fragment_0".equals(tag)) {
            return new AddEmailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_email_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDLOGINDETAILSFRAGMENT: {
          if("layout/add_login_details_fragment_0".equals(tag)) {
            return new AddLoginDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_login_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDPERSONALDETAILSFRAGMENT: {
          if("layout/add_personal_details_fragment_0".equals(tag)) {
            return new AddPersonalDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_personal_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERCARDS: {
          if("layout/banner_cards_0".equals(tag)) {
            return new BannerCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERCHIPCOUNT: {
          if("layout/banner_chip_count_0".equals(tag)) {
            return new BannerChipCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_chip_count is invalid. Received: " + tag);
        }
        case  LAYOUT_CASINOFRAGMENT: {
          if("layout/casino_fragment_0".equals(tag)) {
            return new CasinoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for casino_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CASINOTOUR: {
          if("layout/casino_tour_0".equals(tag)) {
            return new CasinoTourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for casino_tour is invalid. Received: " + tag);
        }
        // Several chip count layouts sit next to each other here (internal numbers 19 to 21). Each
        // has its own tag string and binding class, so a view from one cannot be bound as another.
        case  LAYOUT_CHIPCOUNTFRAGMENT: {
          if("layout/chip_count_fragment_0".equals(tag)) {
            return new ChipCountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chip_count_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHIPCOUNTHEADER: {
          if("layout/chip_count_header_0".equals(tag)) {
            return new ChipCountHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chip_count_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CHIPCOUNTITEM: {
          if("layout/chip_count_item_0".equals(tag)) {
            return new ChipCountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chip_count_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMGAMEFRAGMENT: {
          if("layout/custom_game_fragment_0".equals(tag)) {
            return new CustomGameFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_game_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERHEADER: {
          if("layout/drawer_header_0".equals(tag)) {
            return new DrawerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_header is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYFEED: {
          if("layout/empty_feed_0".equals(tag)) {
            return new EmptyFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYGAME: {
          if("layout/empty_game_0".equals(tag)) {
            return new EmptyGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_game is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYHOMEPAGE: {
          if("layout/empty_homepage_0".equals(tag)) {
            return new EmptyHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYPOKERTOUR: {
          if("layout/empty_poker_tour_0".equals(tag)) {
            return new EmptyPokerTourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_poker_tour is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTACTIVITY: {
          if("layout/event_activity_0".equals(tag)) {
            return new EventActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDITEM: {
          if("layout/feed_item_0".equals(tag)) {
            return new FeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMECOMMENT: {
          if("layout/game_comment_0".equals(tag)) {
            return new GameCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_comment is invalid. Received: " + tag);
        }
        // Each binding constructor receives the same component and view that were passed in. This
        // method neither keeps nor reuses the created object, so every successful call returns a
        // new instance.
        case  LAYOUT_HISTORYFRAGMENT: {
          if("layout/history_fragment_0".equals(tag)) {
            return new HistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOHEADER: {
          if("layout/info_header_0".equals(tag)) {
            return new InfoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LEVELINFO: {
          if("layout/level_info_0".equals(tag)) {
            return new LevelInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for level_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEREPORTINGFRAGMENT: {
          if("layout/live_reporting_fragment_0".equals(tag)) {
            return new LiveReportingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_reporting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFEEDFRAGMENT: {
          if("layout/main_feed_fragment_0".equals(tag)) {
            return new MainFeedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_feed_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONEPHOTOFRAGMENT: {
          if("layout/one_photo_fragment_0".equals(tag)) {
            return new OnePhotoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for one_photo_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOITEM: {
          if("layout/photo_item_0".equals(tag)) {
            return new PhotoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOPAGERACTIVITY: {
          if("layout/photo_pager_activity_0".equals(tag)) {
            return new PhotoPagerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_pager_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOSFRAGMENT: {
          if("layout/photos_fragment_0".equals(tag)) {
            return new PhotosFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photos_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYEDGAMERITEM: {
          if("layout/played_game_r_item_0".equals(tag)) {
            return new PlayedGameRItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for played_game_r_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERINFO: {
          if("layout/player_info_0".equals(tag)) {
            return new PlayerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_info is invalid. Received: " + tag);
        }
        // Internal number 44 comes from R.layout.ellazo_event, so the tag checked and the binding
        // built both use the ellazo_event name, even though the case label reads POKERNEWSEVENT.
        case  LAYOUT_POKERNEWSEVENT: {
          if("layout/ellazo_event_0".equals(tag)) {
            return new EllazoEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ellazo_event is invalid. Received: " + tag);
        }
        case  LAYOUT_POKERNEWSTOUR: {
          if("layout/ellazo_tour_0".equals(tag)) {
            return new EllazoTourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ellazo_tour is invalid. Received: " + tag);
        }
        case  LAYOUT_POKERNEWSTOURSECTION: {
          if("layout/ellazo_tour_section_0".equals(tag)) {
            return new EllazoTourSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ellazo_tour_section is invalid. Received: " + tag);
        }
        case  LAYOUT_POKERTOURFRAGMENT: {
          if("layout/pokertour_fragment_0".equals(tag)) {
            return new PokertourFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pokertour_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPACTIVITY: {
          if("layout/signup_activity_0".equals(tag)) {
            return new SignupActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signup_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TOURINFO: {
          if("layout/tour_info_0".equals(tag)) {
            return new TourInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tour_info is invalid. Received: " + tag);
        }
        // This is the highest internal number, 50, and the last case. A new layout needs a new
        // constant, a lookup entry, a case here and a key in InnerLayoutIdLookup.
        case  LAYOUT_UPDATEACTIVITY: {
          if("layout/update_activity_0".equals(tag)) {
            return new UpdateActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in the table. Returning null instead of throwing
    // leaves the layout to other mappers, such as the one supplied by collectDependencies.
    return null;
  }

  /**
   * Variant for a layout whose content is several root views. A null or empty array returns null
   * at once. For a registered layout the first view must carry a tag, but the switch has no cases,
   * so every call that gets past the tag check still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the array before the lookup means views[0] is read only when at least one element
    // exists. An empty array therefore never throws, whatever the layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so the two methods recognize the same 50
    // layout ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the others are never read. If views[0] is itself
      // null, this line throws NullPointerException for a registered layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // This throws for a registered layout whose first view has no tag, even though a tagged
        // view would only lead to null.
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control always leaves this switch and reaches the return below.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here, for both registered and unregistered layouts.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: the tag text is turned back into the R.layout id.
   * For example, "layout/feed_item_0" returns R.layout.feed_item. Null or unknown tags both give
   * 0, so callers cannot tell them apart and should treat 0 as "no layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // Handling null before the map lookup keeps the result consistent: a missing tag gives 0
    // exactly as an unknown one does.
    if (tag == null) {
      return 0;
    }
    // The value is read into a boxed Integer. The null test is needed because auto-unboxing a
    // missing entry would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name from InnerBrLookup. For example, 15 gives
   * "item" and 49 gives "user". SparseArray.get returns null for a key it does not hold, so 50,
   * any negative id or any other unlisted id returns null and not an empty string.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call to this method is what loads InnerBrLookup, because Java initializes a nested
    // class only when it is first used.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists one other mapper, from the androidx base adapters package, for the library to consult
   * alongside this one. A new list and a new mapper instance are created on every call, so the
   * caller may change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding variable names, indexed by numeric id. Its static block runs once, when
   * convertBrIdToString first touches sKeys; until then no table is built. JVM class
   * initialization makes that first fill complete before any reader sees the table.
   */
  private static class InnerBrLookup {
    /**
     * Holds 50 names under ids 0 to 49; the capacity of 51 leaves one slot spare. The names appear
     * exactly as written, including their spelling.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(51);

    static {
      // Id 0 maps to "_all", the first entry. The remaining ids count up by one without gaps, so
      // any id from 0 to 49 finds a name.
      sKeys.put(0, "_all");
      sKeys.put(1, "createIcon");
      sKeys.put(2, "bustedVisible");
      sKeys.put(3, "stateVisible");
      sKeys.put(4, "data");
      sKeys.put(5, "endDate");
      sKeys.put(6, "passwordVisible");
      sKeys.put(7, "listener");
      sKeys.put(8, "empty");
      sKeys.put(9, "forgotVisible");
      sKeys.put(10, "lastUpdated");
      sKeys.put(11, "keyboardVisible");
      sKeys.put(12, "player_favorite");
      sKeys.put(13, "model");
      sKeys.put(14, "selected");
      sKeys.put(15, "item");
      sKeys.put(16, "runningTime");
      sKeys.put(17, "nextBtnAlpha");
      sKeys.put(18, "isLoading");
      sKeys.put(19, "eventInfo");
      sKeys.put(20, "updateIcon");
      sKeys.put(21, "imageProgressbarVisible");
      sKeys.put(22, "playIcon");
      sKeys.put(23, "startDate");
      sKeys.put(24, "img");
      sKeys.put(25, "indicatorDrawable");
      sKeys.put(26, "bannerOn");
      sKeys.put(27, "tourInfo");
      sKeys.put(28, "title");
      sKeys.put(29, "eventTitle");
      sKeys.put(30, "activeGame");
      sKeys.put(31, "createClickable");
      // The ids follow no alphabetical order. Because the table is keyed by number, a lookup is
      // independent of where an entry appears in this block.
      sKeys.put(32, "isSelected");
      sKeys.put(33, "updateClickable");
      sKeys.put(34, "startTime");
      sKeys.put(35, "passwordEyeVisible");
      sKeys.put(36, "nextActive");
      sKeys.put(37, "event");
      sKeys.put(38, "clickListener");
      sKeys.put(39, "loginBtnAlpha");
      sKeys.put(40, "commentLenght");
      sKeys.put(41, "eyeDrawable");
      sKeys.put(42, "banner");
      sKeys.put(43, "drawer");
      sKeys.put(44, "shadowVisible");
      sKeys.put(45, "loginActive");
      sKeys.put(46, "emptyVisible");
      sKeys.put(47, "endTime");
      sKeys.put(48, "isFromBottom");
      // The highest id is 49. An id added to the numbering without a put here would make
      // convertBrIdToString return null for it.
      sKeys.put(49, "user");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, loaded on that method's first use just
   * like InnerBrLookup. Keys are the same tag strings that getDataBinder compares against, so the
   * two methods agree only while both lists match.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by tag string, valued by boxed R.layout id. A tag put twice would keep only its last
     * layout, but every key below is distinct.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Each tag is the layout's file name wrapped as "layout/" + name + "_0", the same text the
      // matching case in getDataBinder requires. A key spelled even slightly differently would
      // make getLayoutId return 0 for that layout.
      sKeys.put("layout/active_game_0", com.ellazo.mystack.R.layout.active_game);
      sKeys.put("layout/active_game_section_0", com.ellazo.mystack.R.layout.active_game_section);
      sKeys.put("layout/activity_add_custom_game_activity_0", com.ellazo.mystack.R.layout.activity_add_custom_game_activity);
      sKeys.put("layout/activity_game_comments_0", com.ellazo.mystack.R.layout.activity_game_comments);
      sKeys.put("layout/activity_groups_0", com.ellazo.mystack.R.layout.activity_groups);
      sKeys.put("layout/activity_history_0", com.ellazo.mystack.R.layout.activity_history);
      sKeys.put("layout/activity_info_0", com.ellazo.mystack.R.layout.activity_info);
      sKeys.put("layout/activity_main_0", com.ellazo.mystack.R.layout.activity_main);
      sKeys.put("layout/activity_settings_0", com.ellazo.mystack.R.layout.activity_settings);
      sKeys.put("layout/activity_statistics_0", com.ellazo.mystack.R.layout.activity_statistics);
      sKeys.put("layout/activity_user_profile_0", com.ellazo.mystack.R.layout.activity_user_profile);
      sKeys.put("layout/add_email_fragment_0", com.ellazo.mystack.R.layout.add_email_fragment);
      sKeys.put("layout/add_login_details_fragment_0", com.ellazo.mystack.R.layout.add_login_details_fragment);
      sKeys.put("layout/add_personal_details_fragment_0", com.ellazo.mystack.R.layout.add_personal_details_fragment);
      sKeys.put("layout/banner_cards_0", com.ellazo.mystack.R.layout.banner_cards);
      sKeys.put("layout/banner_chip_count_0", com.ellazo.mystack.R.layout.banner_chip_count);
      sKeys.put("layout/casino_fragment_0", com.ellazo.mystack.R.layout.casino_fragment);
      sKeys.put("layout/casino_tour_0", com.ellazo.mystack.R.layout.casino_tour);
      sKeys.put("layout/chip_count_fragment_0", com.ellazo.mystack.R.layout.chip_count_fragment);
      sKeys.put("layout/chip_count_header_0", com.ellazo.mystack.R.layout.chip_count_header);
      sKeys.put("layout/chip_count_item_0", com.ellazo.mystack.R.layout.chip_count_item);
      sKeys.put("layout/custom_game_fragment_0", com.ellazo.mystack.R.layout.custom_game_fragment);
      sKeys.put("layout/drawer_header_0", com.ellazo.mystack.R.layout.drawer_header);
      sKeys.put("layout/empty_feed_0", com.ellazo.mystack.R.layout.empty_feed);
      sKeys.put("layout/empty_game_0", com.ellazo.mystack.R.layout.empty_game);
      sKeys.put("layout/empty_homepage_0", com.ellazo.mystack.R.layout.empty_homepage);
      sKeys.put("layout/empty_poker_tour_0", com.ellazo.mystack.R.layout.empty_poker_tour);
      sKeys.put("layout/event_activity_0", com.ellazo.mystack.R.layout.event_activity);
      sKeys.put("layout/feed_item_0", com.ellazo.mystack.R.layout.feed_item);
      sKeys.put("layout/game_comment_0", com.ellazo.mystack.R.layout.game_comment);
      sKeys.put("layout/history_fragment_0", com.ellazo.mystack.R.layout.history_fragment);
      sKeys.put("layout/info_header_0", com.ellazo.mystack.R.layout.info_header);
      sKeys.put("layout/level_info_0", com.ellazo.mystack.R.layout.level_info);
      sKeys.put("layout/live_reporting_fragment_0", com.ellazo.mystack.R.layout.live_reporting_fragment);
      sKeys.put("layout/login_activity_0", com.ellazo.mystack.R.layout.login_activity);
      sKeys.put("layout/login_fragment_0", com.ellazo.mystack.R.layout.login_fragment);
      sKeys.put("layout/main_feed_fragment_0", com.ellazo.mystack.R.layout.main_feed_fragment);
      sKeys.put("layout/one_photo_fragment_0", com.ellazo.mystack.R.layout.one_photo_fragment);
      sKeys.put("layout/photo_item_0", com.ellazo.mystack.R.layout.photo_item);
      sKeys.put("layout/photo_pager_activity_0", com.ellazo.mystack.R.layout.photo_pager_activity);
      sKeys.put("layout/photos_fragment_0", com.ellazo.mystack.R.layout.photos_fragment);
      sKeys.put("layout/played_game_r_item_0", com.ellazo.mystack.R.layout.played_game_r_item);
      sKeys.put("layout/player_info_0", com.ellazo.mystack.R.layout.player_info);
      // The ellazo_* tags map to the ellazo_* layouts, matching the entries that the main lookup
      // stores under the POKERNEWS* constants.
      sKeys.put("layout/ellazo_event_0", com.ellazo.mystack.R.layout.ellazo_event);
      sKeys.put("layout/ellazo_tour_0", com.ellazo.mystack.R.layout.ellazo_tour);
      sKeys.put("layout/ellazo_tour_section_0", com.ellazo.mystack.R.layout.ellazo_tour_section);
      sKeys.put("layout/pokertour_fragment_0", com.ellazo.mystack.R.layout.pokertour_fragment);
      sKeys.put("layout/signup_activity_0", com.ellazo.mystack.R.layout.signup_activity);
      sKeys.put("layout/tour_info_0", com.ellazo.mystack.R.layout.tour_info);
      // Last of 50 keys, one for each layout registered in INTERNAL_LAYOUT_ID_LOOKUP, so every
      // layout the single-view getDataBinder can bind has a tag that getLayoutId resolves.
      sKeys.put("layout/update_activity_0", com.ellazo.mystack.R.layout.update_activity);
    }
  }
}
