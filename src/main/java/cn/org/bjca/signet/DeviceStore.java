/*
 * Wraps the app's default SharedPreferences as a store for several users, with plain accessors and
 * secure ones that pass values through KeySeedCipher and keep the result as a string. removeUser
 * blanks one user's mobile-suffixed keys and rewrites the encrypted "&&"-separated user list.
 * hasAllCerts reads four encrypted certificate entries, each keyed by certificate type plus mobile
 * number. All methods are static and share only the preferences file, and each secure call builds
 * its own KeySeedCipher from the context.
 */
package cn.org.bjca.signet;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import app.net.StringUtil;
import signet.client.KeySeedCipher;

public class DeviceStore {

    public static String getPreference(Context context,String key){
        SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as an empty string rather than null.
        String value=preferences.getString(key, new String());
        return value;
    }

    public static void setPreference(Context context,String key,String value){
        SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }


    /**
     * Returns the decrypted value, or an empty string when the key is missing, empty or fails to
     * decrypt, so callers cannot tell these cases apart.
     */
    public static String getSecureValue(Context context, String key){
        KeySeedCipher keySeedCipher=new KeySeedCipher(context);

        SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(context);
        String localValue=preferences.getString(key, new String());
        Log.d("DeviceStore", "key is "+key+",localValue is:"+localValue);
        String securValue="";
        if (!StringUtil.isEmpty(localValue)) {
            byte[] localValueBytes = StringUtil.toBytes(localValue);
            try{
                byte[] clearSecurValue = keySeedCipher.decryptData(localValueBytes);
                securValue=new String(clearSecurValue);
            }catch(Exception e){
                e.printStackTrace();
                securValue="";
            }
        }
        return securValue;
    }

    public static void putSecureValue(Context context,String key,String value){
        SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor=preferences.edit();

        KeySeedCipher keySeedCipher=new KeySeedCipher(context);
        Log.d("DeviceStore", "stored key is "+key);
        // An empty value is still encrypted and written, so the key holds ciphertext afterwards,
        // and getSecureValue decrypts it back to an empty string.
        if(!StringUtil.isEmpty(value)){
            byte[] encLocalValue=keySeedCipher.encryptData(value.getBytes());
            String saveObjStr=StringUtil.bytesToString(encLocalValue);
            editor.putString(key, saveObjStr);
            editor.commit();
        }else{
            byte[] encLocalValue=keySeedCipher.encryptData("".getBytes());
            String saveObjStr=StringUtil.bytesToString(encLocalValue);
            editor.putString(key, saveObjStr);
            editor.commit();
        }
    }


    /**
     * Writes empty strings to the no-cert flag and to the user's mobile-suffixed entries, which
     * both getters read back as empty, then drops the user from PREF_USER_LIST.
     */
    public static void removeUser(String userMobile,Context context){
        SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor=preferences.edit();
        //删除用户相关数据
        editor.putString(SignetConstants.PREF_NO_CERT_FLAG, "");
        editor.putString(SignetConstants.PREF_RSA_LOGIN_CERT+userMobile, "");
        editor.putString(SignetConstants.PREF_RSA_SIGN_CERT+userMobile, "");
        editor.putString(SignetConstants.PREF_SM2_LOGIN_CERT+userMobile, "");
        editor.putString(SignetConstants.PREF_SM2_SIGN_CERT+userMobile, "");
        editor.putString(SignetConstants.PREF_ACCESS_TOKEN+userMobile,"");
        editor.putString(SignetConstants.PREF_USER_MOBILE+userMobile,"");
        editor.putString(SignetConstants.PREF_USER_NAME+userMobile,"");

        //维护用户所有者列表
        String userList=getSecureValue(context, SignetConstants.PREF_USER_LIST);
        // Skips any text before the first "{", or keeps the whole string when there is none; for
        // "&&{a}&&{b}" this yields "{a}&&{b}".
        String userMobileList=userList.substring(Math.max(0, userList.indexOf("{")), userList.length());
        String[] userMobiles=null;
        // Without a separator the whole remainder is one entry, including the empty string left by
        // an empty list.
        if(userMobileList.contains("&&")){
            userMobiles=userMobileList.split("&&");
        }else{
            userMobiles=new String[]{userMobileList};
        }
        for(int i=0;i<userMobiles.length;i++){
            // Matching is by substring, so every entry that contains userMobile anywhere is
            // blanked.
            if(userMobiles[i].contains(userMobile)){
                userMobiles[i]="";
            }
        }
        String userMobilesInStr="";
        // Rebuilds the list with "&&" before each remaining entry; removing b from the example
        // above gives "&&{a}", and a list with no entries left becomes "".
        for(int i=0;i<userMobiles.length;i++){
            if(!StringUtil.isEmpty(userMobiles[i])){
                userMobilesInStr+="&&"+userMobiles[i];
            }
        }
        //重新保存用户所有者列表
        putSecureValue(context, SignetConstants.PREF_USER_LIST, userMobilesInStr);

        // Commits the empty strings queued at the top for this user's keys.
        editor.commit();

    }

    /**
     * True only when the RSA and SM2 sign and login certificates for this mobile all decrypt to
     * non-empty strings; a removed user's blanked entries count as missing.
     */
    public static boolean hasAllCerts(String userMobile,Context context){
        String signRsaCert=getSecureValue(context, SignetConstants.PREF_RSA_SIGN_CERT+userMobile);
        String signSm2Cert=getSecureValue(context, SignetConstants.PREF_SM2_SIGN_CERT+userMobile);
        String loginRsaCert=getSecureValue(context, SignetConstants.PREF_RSA_LOGIN_CERT+userMobile);
        String loginSm2Cert=getSecureValue(context, SignetConstants.PREF_SM2_LOGIN_CERT+userMobile);
        if(!StringUtil.isEmpty(signRsaCert)&&!StringUtil.isEmpty(signSm2Cert)&&!StringUtil.isEmpty(loginRsaCert)&&!StringUtil.isEmpty(loginSm2Cert)){
            return true;
        }else{
            return false;
        }
    }

}
