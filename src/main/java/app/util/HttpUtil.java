/*
 * Posts a single key/value pair as a JSON-style body and parses a reply laid out as result, msg,
 * data. parseResponseProperties calls postRequest and checks the result code. It then turns the
 * comma-separated pairs inside the data string into Properties entries.
 */
package app.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

public class HttpUtil {
	public static Properties parseResponseProperties(String url, String serverName) throws Exception {
		String resp = postRequest(url, "SERVER_NAME",serverName);
		// Splitting on quote-comma expects result, msg and data in that order. Each of the first
		// two parts loses its closing quote, which is added back below. For example,
		// {"result":"0","msg":"ok","data":"{a=1,b=2}"} splits into three parts.
		String[] responseParts = resp.split("\",");
		if(responseParts.length<3){
			throw new Exception("return msg error");
		}
		String resultPart = responseParts[0]+"\"";
		String msgPart = responseParts[1]+"\"";
		String dataPart = responseParts[2];
		String[] resultPair = resultPart.split(":");
		if(resultPair.length<2) {
			throw new Exception("return msg error");
		}
		String result = stripQuotes(resultPair[1]);
		// Any result other than 0 throws. The message is whatever follows its first colon, so a
		// message containing a colon is cut there.
		if(!result.equals("0")) {
			String[] msgPair = msgPart.split(":");
			String msg = "";
			if(msgPair.length>=2) {
				msg=stripQuotes(msgPair[1]);
			}
			throw new Exception("errCode="+result+" msg="+msg);
		}
		
		int i = dataPart.indexOf("\"{");
		int j = dataPart.indexOf("}\"");
		if(i<0||j<0) {
			throw new Exception("return msg error");
		}
		
		String data = dataPart.substring(i+2, j);
		data = data.trim();
		String lineSeparator = System.getProperty("line.separator");
		// Each comma becomes a line break, so Properties.load sees one key=value per line. In the
		// example, a=1,b=2 yields entries a=1 and b=2, and so a value cannot itself contain a
		// comma.
		data = data.replaceAll(",", lineSeparator);
		
		Properties properties = new Properties();
		properties.load(new StringReader(data));
		
		
		return properties;
	}
	
    public static String stripQuotes(String s) {
    	s = s.trim();
    	if(s.startsWith("\"")&&s.endsWith("\"")) {
    		return s.substring(1, s.length()-1);
    	}
		return s;
	}
    /** 
     * 向指定URL发送POST方法的请求 
     * @param endpoint 
     * @param key 
     * @param value 
     * @return 响应内容
     */  
    public static String postRequest(String endpoint,String key, String value) throws IOException {  
        String result = "";  
  
        // POST  
        URL url = new URL(endpoint);

		String host = url.getHost();
		int port = url.getPort();
		// A URL without an explicit port reports -1, so the scheme's default port goes into the
		// Host header instead.
		if(port==-1) {
			port=url.getDefaultPort();
		}
        
        // POST请求  
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        con.setRequestMethod("POST");  
        con.setRequestProperty("Host", host+":"+port);  
        con.setRequestProperty("Content-Type", "text/xml; charset=utf-8"); 
        
        // Backslashes and double quotes in the value are escaped, but the key is inserted as is. A
        // null value becomes the text null inside quotes.
        String escapedValue = value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"");
        String postData = "{\""+key+"\":\""+escapedValue+"\"}";
        con.setRequestProperty("Content-Length", Utf8Codec.utf8ToBytes(postData).length+"");  
          
        con.setDoOutput(true);  
        con.setDoInput(true);  
          
        // 传递参数  
        DataOutputStream out = new DataOutputStream(con.getOutputStream());  
        out.write(Utf8Codec.utf8ToBytes(postData));  
  
        out.flush();  
        out.close();  
          
        // 获取输入流  
        BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));  
          
        String line = "";  
        while ((line = br.readLine()) != null) {  
            // Each line gets a trailing newline, and the reader decodes with the platform default
            // charset.
            result += line + "\n";  
        }  
        br.close();
        
        return result;
    } 
}
