/*
 * Loads statistics from a server for the filter and date range passed in the fragment arguments
 * and shows them as label/value rows in a RecyclerView. The rows also include an HTML page that
 * draws a line chart. onCreateView builds the list with an empty StatsAdapter and a
 * pull-to-refresh layout whose gesture re-runs getStats. onActivityCreated reads the arguments and
 * starts the first load. getStats sends a POST tagged "stats" and, when data.ok is "1", builds the
 * rows and hands them to the adapter. onDestroy cancels any load still pending under that tag.
 */
package com.ellazo.mystack.old_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.ellazo.mystack.R
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.old_adapter.StatsAdapter
import com.ellazo.mystack.old_model.Stats
import com.ellazo.mystack.old_model.Text
import com.ellazo.mystack.old_request.JSONRequest
import org.json.JSONException
import org.json.JSONObject
import java.util.TimeZone

class StatsFragment : Fragment() {
    /**
     * Assigned only from the "filter" argument; getStats reads it on the first load and on every
     * refresh, so it must be set before either runs.
     */
    private lateinit var filter: String
    /**
     * Filled in onActivityCreated and indexed by the one-based month number from each chart point,
     * minus one.
     */
    private var months: Array<String>? = null
    private var mAdapter: StatsAdapter? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Stay empty unless the arguments are read; they are sent as the start and end query
     * parameters.
     */
    private var startDate = ""
    private var endDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Fragments call this after onCreateView, so refreshLayout already exists when getStats turns
     * the spinner on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        months = resources.getStringArray(R.array.months)
        val arguments = arguments
        if (arguments != null) {
            // The !! makes a missing "filter", "start" or "end" key throw instead of sending a
            // null value.
            filter = arguments.getString("filter")!!
            startDate = arguments.getString("start")!!
            endDate = arguments.getString("end")!!
        }
        getStats(filter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.stats_fragment2, container, false)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.itemAnimator = DefaultItemAnimator()
        // Starts empty; rows appear only after a successful response calls setInfoStats.
        mAdapter = StatsAdapter(ArrayList())
        recycler.adapter = mAdapter
        refreshLayout = view.findViewById(R.id.refresh)
        refreshLayout!!.setColorSchemeResources(R.color.color14, R.color.color14, R.color.color14)
        // A refresh repeats the request with the same filter and dates read from the arguments.
        refreshLayout!!.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            getStats(filter)
        })
        return view
    }

    private fun getStats(filter: String) {
        refreshLayout?.isRefreshing = true
        val timeZone = TimeZone.getDefault()
        // The offset is in milliseconds and includes daylight saving now in effect, so a UTC+1
        // zone sends 3600 in winter and 7200 during summer time.
        val offset_sec = timeZone.getOffset(System.currentTimeMillis()) / 1000
        val api_url: String =
            "https://www.stackjournal.example/api-app_mystack/journal:statistics?dev=true&os=android&native=1&v=3.0&mystack=1&filter=$filter&start=$startDate&end=$endDate&tz_offset=$offset_sec"
        // The spinner is stopped before parsing, so it also stops when ok is not "1" or parsing
        // throws.
        val listener = Response.Listener { response: JSONObject ->
            refreshLayout!!.isRefreshing = false
            try {
                val obj = response.getJSONObject("data")
                val ok = obj.getString("ok")
                // The server's flag is compared as the string "1"; any other value shows the
                // server's errorMsg in a toast and leaves the list as it was.
                if (ok == "1") {
                    val total = obj.getJSONObject("total")
                    val hour = obj.getJSONObject("hour")
                    val stats = Stats(total, hour)
                    val arrayList: ArrayList<Text> = ArrayList()
                    // The first five rows come from the "total" object and the next three from
                    // "hour"; the hourly rows reuse the same label strings as the totals.
                    arrayList.add(Text(resources.getString(R.string.total_profit), stats.total_profit))
                    arrayList.add(Text(resources.getString(R.string.aver_earned), stats.avg_earned))
                    arrayList.add(Text(resources.getString(R.string.best_location), stats.best_location))
                    arrayList.add(Text(resources.getString(R.string.best_gametype), stats.best_gametype))
                    arrayList.add(Text(resources.getString(R.string.total_poker_time), stats.total_pokertime))
                    arrayList.add(Text(resources.getString(R.string.aver_earned), stats.hour_avg_earned))
                    arrayList.add(Text(resources.getString(R.string.best_location), stats.hour_best_location))
                    arrayList.add(Text(resources.getString(R.string.best_gametype), stats.hour_best_gametype))
                    // Build the chart values and "Mon d" labels as JS array literals
                    val chart = obj.getJSONArray("chart")
                    var values = "["
                    var labels = "["
                    // Example: points {value 12.5, m "3", d "7"} and {value -4, m "12", d "25"},
                    // with months[2] "March" and months[11] "December", give values [12.5,-4] and
                    // labels ["Mar 7","Dec 25"]. numberToString writes whole doubles without ".0".
                    for (i in 0 until chart.length()) {
                        val json = chart.getJSONObject(i)
                        val value = JSONObject.numberToString(json.getDouble("value"))
                        values += "$value,"
                        // substring(0, 3) needs every month name to be at least three characters
                        // long, and m must lie between 1 and 12. quote adds the surrounding quotes
                        // and escapes the label for a JavaScript string.
                        labels += JSONObject.quote(months!![json.getString("m").toInt() - 1].substring(0, 3) + " " + json.getString("d")) + ","
                    }
                    // Drops the comma after the last item; an empty chart array still yields "[]".
                    values = values.removeSuffix(",")
                    val val_data = "$values]"
                    labels = labels.removeSuffix(",")
                    val labels_data = "$labels]"
                    // HTML page rendering the line chart with Chart.js from the app assets
                    val str = "<!doctype html>\n" +
                            "<html>\n" +
                            "\t<head>\n" +
                            "\t\t<title>Line Chart</title>\n" +
                            "\t\t<meta name = \"viewport\" content = \"width=device-width, initial-scale=1.0, user-scalable=no\">\n" +
                            "\t\t<script type = \"text/javascript\" src=\"file:///android_asset/Chart.js\"> </script>\n" +
                            "\t</head>\n" +
                            "\t<body>\n" +
                            "\t\t<div>\n" +
                            "\t\t\t<div>\n" +
                            "\t\t\t\t<canvas id=\"canvas\" ></canvas>\n" +
                            "\t\t\t</div>\n" +
                            "\t\t</div>\n" +
                            "\t<script>\n" +
                            "\t\tvar randomScalingFactor = function(){ return Math.round(Math.random()*100)};\n" +
                            "\t\tvar lineChartData = {\n" +
                            "\t\t\tlabels : $labels_data,\n" +
                            "\t\t\tdatasets : [\n" +
                            "\t\t\t\t{\n" +
                            "\t\t\t\t\tlabel: \"My First dataset\",\n" +
                            "\t\t\t\t\tfillColor : \"rgba(85,214,138,0.5)\",\n" +
                            "\t\t\t\t\tstrokeColor : \"rgba(85,214,138,0.5)\",\n" +
                            "\t\t\t\t\tpointColor : \"#f99731\",\n" +
                            "\t\t\t\t\tpointStrokeColor : \"#fff\",\n" +
                            "\t\t\t\t\tpointHighlightFill : \"#fff\",\n" +
                            "\t\t\t\t\tpointHighlightStroke : \"#fff\",\n" +
                            "\t\t\t\t\tdata : $val_data\n" +
                            "\t\t\t\t}\n" +
                            "\t\t\t]\n" +
                            "\t\t}\n" +
                            "\twindow.onload = function(){\n" +
                            "\t\tvar ctx = document.getElementById(\"canvas\").getContext(\"2d\");\n" +
                            "\t\twindow.myLine = new Chart(ctx).Line(lineChartData, {\n" +
                            "\t\t\tresponsive: true\n" +
                            "\t\t})};\n" +
                            "\t</script>\n" +
                            "\t</body>\n" +
                            "</html>"
                    // The whole HTML page is the value of the last row, under the best_gametype
                    // label.
                    arrayList.add(Text(resources.getString(R.string.best_gametype), str))
                    mAdapter!!.setInfoStats(arrayList)
                } else {
                    AppController.getInstance().toast(obj.getString("errorMsg"))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Network or server errors only stop the spinner; nothing is shown to the user.
        val errorListener = Response.ErrorListener { refreshLayout!!.isRefreshing = false }
        val jsonRequest: Request<*> =
            JSONRequest(Request.Method.POST, api_url, null, listener, errorListener)
        // Each attempt waits 5000 ms, using Volley's default retry count and backoff multiplier.
        jsonRequest.setRetryPolicy(DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
        // The "stats" tag is what onDestroy uses to cancel this request.
        AppController.getInstance().addToRequestQueue(jsonRequest, "stats")
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels only requests tagged "stats", so other requests in the shared queue keep
        // running.
        if (AppController.getInstance().requestQueue != null) {
            AppController.getInstance().requestQueue.cancelAll("stats")
        }
    }
}
