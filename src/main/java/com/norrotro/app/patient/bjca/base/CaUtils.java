/*
 * Static helpers around the signing SDK's on-device data: clearing a stored user, reading a
 * certificate's subject fields, listing stored users and building the encrypted user-info string
 * that MyCAInterface.sign decrypts. encryptUserInfo and MyCAInterface.decrypt derive the same
 * 16-byte key from certId. They also agree on which ContactInfo field holds which value, so
 * changing either side alone breaks signing.
 */
package com.norrotro.app.patient.bjca.base;

import android.content.Context;

import cn.org.bjca.signet.DeviceStore;

import app.model.Attribute;
import app.model.ContactInfo;
import app.net.JsonMapper;
import app.net.StringUtil;
import app.util.Sm4Cipher;

import crypto.DigestUtil;

import signet.client.SignetProvider;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;

public class CaUtils {


    /**
     * Only removes the user stored under certId from DeviceStore.
     */
    public static void initSdk(String appId, String certId, Context context) {
        DeviceStore.removeUser(certId, context);
    }

    /**
     * 解析客户端证书subject项中的各键值对
     */
    public static HashMap<String, String> parseCertSubject(String cert) {

        // 根据X509证书生成证书实例
        CertificateFactory cf;
        // Stays null if parsing fails, and then an empty map is returned.
        X509Certificate c = null;
        try {
            cf = CertificateFactory.getInstance("X.509");
            c = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(StringUtil.toBytes(cert)));
        } catch (CertificateException e) {
            e.printStackTrace();
        }

        HashMap<String, String> properties = new HashMap<>();
        if (c != null) {
            String subjectDN = c.getSubjectDN().getName();
            // Splits on commas that are not preceded by a backslash, so escaped commas stay inside
            // a value; e.g. "CN=a\,b, O=c" gives "CN=a\,b" and " O=c".
            String[] arr = subjectDN.split("(?<!\\\\),");
            String[] array;
            for (int i = 0; i < arr.length; i++) {
                // The limit of 2 keeps any further '=' inside the value. Keys are trimmed but
                // values are not, and a repeated key keeps its last value.
                array = arr[i].split("=", 2);
                properties.put(array[0].trim(), array[1]);
            }
        }


        return properties;
    }

    public static HashMap<String, String> loadUserList(Context context) {
        String userCertIds;
        SignetProvider signetProvider = new SignetProvider(context);
        // Returns null when nothing is stored under this key.
        String userlist = signetProvider.loadValue("KEY_USER_LIST");

        if (!StringUtil.isEmpty(userlist)) {
            // Drops everything before the first '{'. The rest is split on "&&", so a stored value
            // such as "p{A}&&{B}" yields the items "{A}" and "{B}".
            userCertIds = userlist.substring(userlist.indexOf("{"), userlist.length());
        } else {
            return null;
        }

        String[] userCertIdArr;
        if (userCertIds.contains("&&")) {
            userCertIdArr = userCertIds.split("&&");
        } else {
            userCertIdArr = new String[1];
            userCertIdArr[0] = userCertIds;
        }

        HashMap<String, String> maps = new HashMap<>();
        for (int i = 0; i < userCertIdArr.length; i++) {
            String userCertIdItem = userCertIdArr[i];
            Attribute attribute = JsonMapper.fromJson(userCertIdItem, Attribute.class);
            // Each JSON item becomes a name→value entry, and a repeated name keeps the last value.
            maps.put(attribute.getName(), attribute.getValue());
        }
        return maps;
    }

    public static String encryptUserInfo(String userName, String idCardNumber, String pinCode, String certId) {
        // The user name, ID card number and PIN go into the phone, email and fax fields;
        // MyCAInterface.sign reads them back from the same fields.
        ContactInfo entity = new ContactInfo();
        entity.setPhone(userName);
        entity.setEmail(idCardNumber);
        entity.setFax(pinCode);
        byte[] result = null;
        String userInfoText = JsonMapper.toJson(entity);
        // 取SHA1摘要的前16字节作为密钥
        byte[] hashBytes = DigestUtil.digest2("SHA1", certId.getBytes());
        byte[] sm4_key = new byte[16];
        // A SHA1 digest is 20 bytes, so the 16-byte copy always fits.
        System.arraycopy(hashBytes, 0, sm4_key, 0, sm4_key.length);
        try {
            result = Sm4Cipher.sm4Encrypt(sm4_key, userInfoText.getBytes());
        } catch (Exception e) {
        }
        // If encryption throws, result stays null and that null is passed to bytesToString.
        return StringUtil.bytesToString(result);
    }
}
