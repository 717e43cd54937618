/*
 * Network helpers: isNetworkConnected reports whether a non-VPN network is connected, and
 * buildInviteIntent uses it to build a view-style Intent whose data URI joins uriPrefix, a source
 * and a shortened package name. The static blocks decode the target package and URI prefix and
 * prepare a shared MessageDigest. The Intent is pointed at the target package's activity only when
 * that package can handle it.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import codec.StringDecoder;

import com.bridalix.cock.App;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

// 网络工具
public class NetworkUtil
{
    static private String targetPackage = "";
    static public String uriPrefix = "";

    /**
     * Both values are decoded when the class is first initialized, before any method here runs.
     */
    static
    {
        targetPackage = StringDecoder.decode(new byte[]{},"");
        uriPrefix = StringDecoder.decode(new byte[]{},"");
    }

    // 是否有网络
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkConnected(Context context)
    {
        // The service is looked up by a decoded name and cast to ConnectivityManager; a null
        // service counts as not connected.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{},""));
        if (connectivity == null)
            return false;
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null)
        {
            return false;
        }
        // The active network must exist and be available before the per-network scan; failing
        // either check returns false at once.
        if (!info.isAvailable())
        {
            return false;
        }
        // TargetApi only silences lint; this runtime check picks the path, using getAllNetworks
        // from API 21 and getAllNetworkInfo below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Network[] networks = connectivity.getAllNetworks();
            for (Network network : networks)
            {
                NetworkInfo networkInfo = connectivity.getNetworkInfo(network);
                if (networkInfo != null)
                {
                    // VPN networks are skipped, so a connected VPN alone does not count as
                    // connectivity.
                    if (networkInfo.getType() != ConnectivityManager.TYPE_VPN)
                    {
                        if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED))
                        {
                            return true;
                        }
                    }
                }
            }
        }
        else
        {
            NetworkInfo[] networkInfos = connectivity.getAllNetworkInfo();
            if (networkInfos == null)
            {
                return false;
            }
            for (NetworkInfo info1 : networkInfos)
            {
                if (info1.isConnected())
                {
                    return true;
                }
            }
        }
        return false;
    }

    // 构建跳转 Intent，若目标包能处理则指定其 Activity
    public static Intent buildInviteIntent(Context context, String source, boolean checkNetwork)
    {
        // Null is returned only when the check is requested and the device is offline.
        if (checkNetwork)
        {
            if (!isNetworkConnected(context))
            {
                return null;
            }
        }
        String subPacName = context.getPackageName();
        // The first four characters are dropped and dots become underscores, e.g.
        // "com.example.app" becomes "example.app" then "example_app"; names of four characters or
        // fewer keep their full text.
        if (subPacName.length() > 4) subPacName = subPacName.substring(4, subPacName.length());
        subPacName = subPacName.replace('.', '_');
        String url = "";
        // An empty source, or one equal to this app's package name, makes the URL just the package
        // name, with no invite code.
        if (!TextUtils.isEmpty(source) && !TextUtils.equals(source, context.getPackageName()))
        {
            url = source + StringDecoder.decode(new byte[]{},"") + subPacName;
            String inviteCode = App.INVITE_CODE;
            // The invite code is appended only when non-empty.
            if (!TextUtils.isEmpty(inviteCode))
            {
                url += StringDecoder.decode(new byte[]{},"") + inviteCode;
            }
        }
        else
        {
            url = context.getPackageName();
        }
        final Intent intent = new Intent(StringDecoder.decode(new byte[]{},""), Uri.parse(uriPrefix + url));
        // NEW_TASK allows starting from a non-Activity context; CLEAR_TOP and RESET_TASK_IF_NEEDED
        // reuse an existing task of the target.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> appList = manager.queryIntentActivities(intent, 0);
        ActivityInfo target = null;
        // The first resolver from targetPackage makes the Intent explicit; if none matches, the
        // Intent is returned implicit and the system picks the handler.
        for (ResolveInfo info : appList)
        {
            if (TextUtils.equals(info.activityInfo.applicationInfo.packageName, targetPackage))
            {
                target = info.activityInfo;
                intent.setComponent(new ComponentName(target.applicationInfo.packageName, target.name));
                return intent;
            }
        }
        return intent;
    }
    /**
     * Lowercase hex characters indexed by a value from 0 to 15.
     */
    protected static char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    protected static MessageDigest digest = null;
    private static final String defaultKey = StringDecoder.decode(new byte[]{},"");

    static
    {
        try
        {
            // If the algorithm is not available, the exception is only printed and digest stays
            // null. The instance is shared and static, and MessageDigest is not thread-safe, so
            // concurrent users must synchronize.
            digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},""));
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
    }

}
