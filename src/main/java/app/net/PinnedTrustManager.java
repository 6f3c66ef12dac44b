/*
 * Decides server certificate trust by pinning. Each certificate's DER encoding is Base64-encoded
 * with StringUtil.bytesToString and compared for exact string equality against the pins.
 * checkServerTrusted walks the chain from its first certificate and stops at the first match.
 * Until a match is found, each certificate must be issued and signed by the next one; a broken
 * chain or no match throws CertificateException.
 */
package app.net;

import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

class PinnedTrustManager implements X509TrustManager {

	private final String[] pins;
	
	/**
	 * 构造函数
	 * @param pins 受信任证书的字符串集合
	 */
	public PinnedTrustManager(String[] pins) {
		this.pins = pins;
	}
	
	@Override
	public void checkClientTrusted(X509Certificate[] certs, String authType) { }
	
	@Override
	public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
		// 判断参数是否为空
		if (certs == null || certs.length == 0 || StringUtil.isEmpty(authType)) {
			// An empty chain or a missing auth type fails with an unchecked
			// IllegalArgumentException rather than a CertificateException.
			throw new IllegalArgumentException("服务器返回参数异常");
		}
		
		// 每次校验都重新判断，避免沿用上一次的结果
		boolean trusted = false;
		for (int i = 0; i < certs.length && !trusted; i++) {
			// 求服务器返回的证书的字符串表示
			String encoded = StringUtil.bytesToString(certs[i].getEncoded());
			// 字符串有效
			if (!StringUtil.isEmpty(encoded)) {
				for (int j  = 0; j < pins.length; j++) {
					// 证书在本地保存的列表里面
					if (encoded.equals(pins[j])) {
						trusted = true;
						break;
					}
				}
			}
			// 尚未命中时，下一张证书必须是当前证书的签发者
			if (!trusted && i + 1 < certs.length && !isIssuedBy(certs[i], certs[i + 1])) {
				throw new CertificateException("服务器证书链验证失败");
			}
		}
		
		if (!trusted) {
			throw new CertificateException("服务器证书链验证失败");
		}
	}
	
	@Override
	public X509Certificate[] getAcceptedIssuers() { 
		return null;
	}

	/**
	 * Requires the issuer name to equal the candidate's subject name and the signature to verify
	 * with the candidate's public key; any verification exception counts as not issued.
	 */
	private static boolean isIssuedBy(X509Certificate cert, X509Certificate issuer) {
		if (!cert.getIssuerX500Principal().equals(issuer.getSubjectX500Principal())) {
			return false;
		}
		try {
			cert.verify(issuer.getPublicKey());
			return true;
		} catch (GeneralSecurityException e) {
			return false;
		}
	}

}
