/*
 * Gathers package and signing-certificate data for a tamper check whose verdict comes from the
 * native executeDetection. getPackageNamesInstalled walks every installed application, looks up
 * each one's requested permissions through getPackageInfo, and keeps only the packages that ask
 * for RECEIVE_BOOT_COMPLETED. getFingerprints reads a package's certificate strings through
 * getCertificates and turns each into an MD5 digest. Lookup failures are logged and turned into
 * null or empty results instead of being thrown.
 */
package net.teldalix.dsb.device_protector.device_state.detection;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Keep;

import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.EncryptionHelper;
import unnamed.SignatureHelper;
import unnamed.CertificatesDetectionOptions;
import unnamed.Logger;
import unnamed.CallerInspector;

public class CertificatesDetection extends AbstractDeviceStateDetection {
    /**
     * Kept here as well because the superclass's context field is private.
     */
    private Context context;
    /**
     * The instance itself is passed to Logger as the log tag.
     */
    private Object logTag = this;

    public CertificatesDetection(Context context, CertificatesDetectionOptions options) {
        super(context, options);
        this.context = context;
    }

    private PackageInfo getPackageInfo(PackageManager packageManager, ApplicationInfo applicationInfo) {
        PackageInfo packageInfo = null;
        try {
            // GET_PERMISSIONS is what fills requestedPermissions, which getPackageNamesInstalled
            // reads; a package that cannot be found lands in the catch, and the method returns
            // null.
            packageInfo = packageManager.getPackageInfo(applicationInfo.packageName, PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {

            Logger.getInstance().log(logTag, "DSB", "DEVICE_PROTECTOR", CallerInspector.getCallerMethodName(1), "Error getting application information: " + e.getMessage(), true);
        }

        return packageInfo;
    }

    private String[] getCertificates(String packageName) {
        // Starts empty so a certificate or digest failure returns an empty array, not null, and
        // getFingerprints then returns an empty array too.
        String[] prints = new String[0];

        try {
            SignatureHelper signatureHelper = new SignatureHelper(context, packageName);
            prints = signatureHelper.getCertificates();
        } catch (CertificateException | NoSuchAlgorithmException e) {
            Logger.getInstance().log(logTag, "DSB", "DEVICE_PROTECTOR", CallerInspector.getCallerMethodName(1), "Error getting application information: " + e.getMessage(), true);

        }

        return prints;
    }

    @Keep
    private String[] getFingerprints(String packageName) {
        new EncryptionHelper(context);
        List<String> md5Fingerprints = new ArrayList<>();

        String[] prints = getCertificates(packageName);

        // Gives one MD5 digest per certificate string, in the same order; for example, two
        // certificates give two fingerprints.
        for (String print : prints) {
            md5Fingerprints.add(EncryptionHelper.md5(print));
        }

        return md5Fingerprints.toArray(new String[md5Fingerprints.size()]);
    }

    @Keep
    private String[] getPackageNamesInstalled() {
        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> applicationInfos = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        List<String> packageNamesList = new ArrayList<>();

        for (ApplicationInfo applicationInfo : applicationInfos) {
            PackageInfo info = getPackageInfo(packageManager, applicationInfo);
            // Skips packages whose lookup failed or that request no permissions.
            if (info == null) continue;
            String[] permissions = info.requestedPermissions;
            if (permissions == null) continue;

            List<String> permissionList = Arrays.asList(permissions);
            // Collects only packages that request boot-completed broadcasts.
            if (permissionList.contains("android.permission.RECEIVE_BOOT_COMPLETED")) {
                packageNamesList.add(info.packageName);
            }
        }
        return packageNamesList.toArray(new String[packageNamesList.size()]);
    }

    /**
     * A native method to execute and decide whether the device was manipulated by an attacker
     *
     * @return a boolean flag to indicate if the device was tampering or not
     */
    @Override
    public native boolean executeDetection();
}
