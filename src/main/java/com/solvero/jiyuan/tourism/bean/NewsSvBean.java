/*
 * Gson target for the news response: a status code, a list of rows, and in each row the entries
 * that NewsInfoAdapter shows. The fields are filled only by reflection, so a getter returns null,
 * or 0, for any key the JSON leaves out.
 */
package com.solvero.jiyuan.tourism.bean;

import java.util.List;

public class NewsSvBean {
    private int code;
    /**
     * This is null, not empty, when the JSON has no data key, as in a body of just {code:500}.
     */
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        /**
         * Entries of one row. A row with at most four entries uses image slots; with more, it uses
         * the nested list.
         */
        private List<ListData> list;

        public List<ListData> getList() {
            return list;
        }
    }

    public static class ListData {
        private int id;
        private int type;
        private String name;
        private String icon;
        private String url;
        private String sign;
        private String signName;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public String getSign() {
            return sign;
        }

        public String getSignName() {
            return signName;
        }
    }
}
