/*
 * Gson-mapped banner record, Serializable so it can travel in an Intent extra. getPage wraps the
 * image or HTML content in a page that reports through the JavaScript bridge once the content is
 * ready. The URL getters fill the {zone} placeholder with the zone being served. Priority, weight
 * and the view limit feed the grouping, ordering and spacing done by the store model.
 */
package com.jalriria.bannersLibrary.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Banner implements Serializable {
    public final static String IMAGE="image";
    public final static String HTML="html";
    /**
     * These defaults cover keys missing from the JSON, since Gson builds the object through the
     * no-argument constructor; priority falls back to 99 and weight to 0.
     */
    @SerializedName("id") String id="";
    @SerializedName("type") String type="";
    @SerializedName("src") String src="";
    @SerializedName("ratio") String ratio="";
    @SerializedName("zones") String[] zones=new String[]{};
    @SerializedName("click_url") String click_url="";
    @SerializedName("view_url") String view_url="";
    @SerializedName("priority") int priority=99;
    @SerializedName("weight") int weight;
    @SerializedName("html") String html="";
    @SerializedName("vLimit") ShowLimit vLimit=new ShowLimit();
    /**
     * isFullPage treats only the value 1 as full page, so any other number counts as not full
     * page.
     */
    int fullPage = 0;
    private String zones_string="";
    private String zone="";


    public String getPage(){
        StringBuilder page = new StringBuilder();
        // A type matching neither constant falls through to an empty page.
        switch (type){
            case IMAGE:
                // The image is centred and scaled to fit, and its onload calls the EllazoApp
                // bridge, which must be registered under that name.
                page.append("<html>")
                        .append("<head>")
                        .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                        .append("</head>")
                        .append("<body style=\" margin: auto; position: relative\">")
                        .append("<img style=\"max-width:100%; max-height:100%; position: absolute; top: 50%; left: 50%; -webkit-transform: translate(-50%, -50%)\" src=\"" + src + "\" onload=\"EllazoApp.pageFinished()\">")
                        .append("</body>")
                        .append("</html>");
                return page.toString();
            case HTML:
                page.append("<html>")
                        .append("<head>")
                        .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                        .append("</head>")
                        .append("<body style=\"  margin: auto; position: relative; max-width:100%; max-height:100%; position: absolute; top: 50%; left: 50%; -webkit-transform: translate(-50%, -50%)\" >")
                        .append("<div id=\"banner\">")
                        .append(html)
                        .append("</div>")
                        .append("<script>\n" +
                                " function completeOrRetry() {\n" +
                                "  var h = document.getElementById(\"banner\").clientHeight;\n" +
                                "  if (h > 25) {\n" +
                                "   EllazoApp.pageFinished();\n" +
                                "   return true;\n" +
                                "  }" +
                                "  }\n" +
                                " window.onload = function() {\n" +
                                "  if (!completeOrRetry()) {\n" +
                                "   var retries = 12, ival = setInterval(function() {\n" +
                                "    if (completeOrRetry() || retries-- < 0) {\n" +
                                "     clearTimeout(ival);\n"+
                                "    }\n" +
                                "   }, 250);\n" +
                                "  }\n" +
                                " }\n" +
                                " </script>")
                        .append("</body>")
                        .append("</html>");
                return page.toString();
        }
        return "";
    }

    public String getId() {
        return id;
    }

    public String getZones_string() {
        return zones_string;
    }

    public String getZone() {
        return zone;
    }

    public String getView_url(String zoneID){
        // Replaces every {zone} occurrence; e.g. a view_url of "a/{zone}/v" with zone "top" gives
        // "a/top/v".
        return view_url.replace("{zone}",zoneID);
    }

    public String getSrc() {
        return src;
    }

    public String getRatio() {
        return ratio;
    }

    public String getClick_url(String zoneID) {
        // Uses the same placeholder substitution as the view URL.
        return click_url.replace("{zone}",zoneID);
    }

    public String[] getZones() {
        return zones;
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return weight;
    }
    public long getLimit() {
        // Delegates to ShowLimit, which gives the minimum seconds between showings.
        return vLimit.getLimit();
    }

    public boolean isFullPage() {
        return fullPage == 1;
    }
}
