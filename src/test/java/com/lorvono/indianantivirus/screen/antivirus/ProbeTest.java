package com.lorvono.indianantivirus.screen.antivirus;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.Enumeration;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        try {
            System.out.println("PROBE camera " + pm.getPermissionInfo("android.permission.CAMERA", 0).protectionLevel);
        } catch (Exception e) {
            System.out.println("PROBE camera " + e);
        }
        Enumeration<URL> urls = getClass().getClassLoader().getResources("AndroidManifest.xml");
        while (urls.hasMoreElements()) System.out.println("PROBE url " + urls.nextElement());
        System.out.println("PROBE cs " + Resources.class.getProtectionDomain().getCodeSource());
        try {
            XmlResourceParser p = Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml");
            int n = 0;
            for (int t = p.next(); t != XmlResourceParser.END_DOCUMENT; t = p.next()) {
                if (t == XmlResourceParser.START_TAG && "permission".equals(p.getName())) {
                    String name = p.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                    int level = p.getAttributeIntValue("http://schemas.android.com/apk/res/android", "protectionLevel", -1);
                    if (n++ < 3 || name.equals("android.permission.CAMERA") || name.equals("android.permission.INTERNET")) System.out.println("PROBE perm " + name + " " + level);
                }
            }
            System.out.println("PROBE perms " + n);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("PROBE parser " + e);
        }
    }
}
