package com.apps.chuangapp.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.allenliu.versionchecklib.core.AVersionService;
import com.apps.chuangapp.bean.UpdModel;
import com.apps.chuangapp.util.AppUtils;
import com.google.gson.Gson;

/**
 * Handles the update-check response and shows the update dialog only when the server flags an
 * update.
 */
public class MyService1 extends AVersionService {
    private String downloadUrl="";
    private String title="";
    private String updateMsg="";

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onResponses(AVersionService service, String response) {
        Gson gson=new Gson();
        UpdModel updmodel=null;
        try {
            updmodel=gson.fromJson(response,UpdModel.class);
        } catch (Exception e) {

        }
        boolean isForceUpdate=true;
        Bundle bundle = new Bundle();
        AppUtils.getLocalVersion(getApplicationContext());
        // Only the exact string "1" in ifsj shows the dialog. Any other value, including null, and a
        // reply that doesn't parse show nothing. isForceUpdate is always true when the dialog is shown.
        if (updmodel != null && "1".equals(updmodel.getIfsj())){
            bundle.putBoolean("isForceUpdate", isForceUpdate);
            service.showVersionDialog(updmodel.getDurl(), "版本更新", updmodel.getSjtext(), bundle);
        }
    }
}
