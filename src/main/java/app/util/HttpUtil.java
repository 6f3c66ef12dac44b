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
	public static Properties parseResponseProperties(String url, String server_name) throws Exception {
		String resp = postRequest(url, "SERVER_NAME",server_name);
		String[] responsedats = resp.split("\",");
		if(responsedats.length<3){
			throw new Exception("return msg error");
		}
		String responsedata1 = responsedats[0]+"\"";
		String responsedata2 = responsedats[1]+"\"";
		String response = responsedats[2];
		String[] result1 = responsedata1.split(":");
		if(result1.length<2) {
			throw new Exception("return msg error");
		}
		String result = stripQuotes(result1[1]);
		if(!result.equals("0")) {
			String[] result2 = responsedata2.split(":");
			String msg = "";
			if(result2.length>=2) {
				msg=stripQuotes(result2[1]);
			}
			throw new Exception("errCode="+result+" msg="+msg);
		}
		
		int i = response.indexOf("\"{");
		int j = response.indexOf("}\"");
		if(i<0||j<0) {
			throw new Exception("return msg error");
		}
		
		String cdat = response.substring(i+2, j);
		cdat = cdat.trim();
		String line_separator = System.getProperty("line.separator");
		cdat = cdat.replaceAll(",", line_separator);
		
		Properties properties = new Properties();
		properties.load(new StringReader(cdat));
		
		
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
		int i = url.getPort();
		if(i==-1) {
			i=url.getDefaultPort();
		}
        
        // POST请求  
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        con.setRequestMethod("POST");  
        con.setRequestProperty("Host", host+":"+i);  
        con.setRequestProperty("Content-Type", "text/xml; charset=utf-8"); 
        
        String escapedValue = value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"");
        String postdata = "{\""+key+"\":\""+escapedValue+"\"}";
        con.setRequestProperty("Content-Length", Utf8Codec.utf8ToBytes(postdata).length+"");  
          
        con.setDoOutput(true);  
        con.setDoInput(true);  
          
        // 传递参数  
        DataOutputStream out = new DataOutputStream(con.getOutputStream());  
        out.write(Utf8Codec.utf8ToBytes(postdata));  
  
        out.flush();  
        out.close();  
          
        // 获取输入流  
        BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));  
          
        String temp = "";  
        while ((temp = br.readLine()) != null) {  
            result += temp + "\n";  
        }  
        br.close();
        
        return result;
    } 
}
