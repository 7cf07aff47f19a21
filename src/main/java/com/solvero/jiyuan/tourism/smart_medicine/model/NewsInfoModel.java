/*
 * Builds the news URL from the base_url string and four request parameters, fetches it
 * synchronously, and parses the body into a NewsSvBean.
 */
package com.solvero.jiyuan.tourism.smart_medicine.model;

import com.google.gson.Gson;
import com.solvero.jiyuan.App;
import com.solvero.jiyuan.R;
import com.solvero.jiyuan.base.NetPresenter;
import com.solvero.jiyuan.tourism.bean.NewsSvBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class NewsInfoModel implements NetPresenter.Model {
    @Override
    public Object getData(int requestCode, Object... params) throws Exception {
        // params needs at least four values, in the order systemId, floors, city, moduleId. With
        // fewer it throws ArrayIndexOutOfBoundsException.
        String url = App.instance.getString(R.string.base_url) + "news?systemId=" + params[0] + "&floors=" + params[1]
                + "&city=" + params[2] + "&moduleId=" + params[3];
        // This runs on NetPresenter's worker thread, so any network or parse exception reaches the
        // fragment's onError. The reader is closed either way.
        try (Reader reader = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, NewsSvBean.class);
        }
    }
}
