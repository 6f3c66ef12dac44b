// Stand-in for xUtils' HttpRequest.HttpMethod (obfuscated fs.d_2): the request methods the app sends.
package fs;

public enum d_2 {
    GET,
    POST
}
