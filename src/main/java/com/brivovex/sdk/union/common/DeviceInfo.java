package com.brivovex.sdk.union.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

public class DeviceInfo {

    /**
     * Both fields are static, so the Context given on the first call fixes them for the process
     * and later arguments are ignored.
     */
    private static DeviceInfo instance;
    private static Context context;

    private DeviceInfo(Context context) {
        // The application context is kept, so the static field holds no Activity.
        DeviceInfo.context = context.getApplicationContext();
    }

    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    /**
     * A random UUID made on the first call and kept for this installation.
     */
    public String getDeviceUUID() {
        // Stored in the app's private "device_info" preferences, so clearing app data gives a new
        // UUID.
        SharedPreferences sp = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply() writes to disk later, but the in-memory value changes at once, so a second
            // call returns the same UUID.
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public String getIMEI() {
        return getIMEI(0);
    }

    /**
     * @return the IMEI of the slot, or null where the system does not give it to this app
     */
    public static String getIMEI(int slot) {
        // This method is static but uses the static context, so getInstance must have run first.
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei(slot);
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * @return the first IPv4 address of an interface that is up, not loopback; null without one
     */
    public String getLocalIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // isUp is tested for each address. The first IPv4 match in enumeration order
                    // wins.
                    if (ni.isUp() && !address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @return the hardware address of wlan0 as "aa:bb:cc:dd:ee:ff", or null where there is none
     */
    public static String getMACAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                // b & 0xff gives 0..255, so each byte becomes two digits: 10 gives "0a" and -1
                // gives "ff".
                sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
