/*
 * Asks Android's WifiManager, reached through the Context passed in, to switch to a Wi-Fi network
 * the device already has saved, matched by SSID; it never adds a network.
 */
package com.welvadex.ortmobile.managers;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import java.util.Arrays;
import java.util.List;

public class ConnectionManager {

    private Context context;
    public ConnectionManager(Context context) {
        this.context = context;
    }

    public boolean ConnectToNetworkWPA(String networkSSID) {
        try {

            WifiManager wifiManager =
                    (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
            for( WifiConfiguration i : list ) {

                // Saved UTF-8 SSIDs are stored inside double quotes, so the name is wrapped before
                // comparing; for example, Aula1 must match the stored "Aula1".
                if(i.SSID.equals("\"" + networkSSID + "\"")) {
                    wifiManager.enableNetwork(i.networkId, true);
                    Toast.makeText(context, "Conectando a " + networkSSID, Toast.LENGTH_SHORT).show();
                    // True only means enableNetwork was requested and a toast was shown; the
                    // result of enableNetwork itself is ignored.
                    return true;
                }
            }

        } catch (Exception e) {
            System.out.println( Arrays.toString( e.getStackTrace() ) );
        }
        return false;
    }
}
