/*
 * Dotted JSON paths that all start at "root"; pathOf builds the same form for any name, so "id"
 * gives "root.id".
 */
package net.sydalor;

public enum ResponseKey {

    ROOT("root"),
    STATUS(String.format("%s.status", ROOT.path)),
    MSG(String.format("%s.msg", ROOT.path)),
    TOTAL_PAGE(String.format("%s.totalPage", ROOT.path));

    public final String path;

    ResponseKey(String path) {
        this.path = path;
    }

    public static String pathOf(String path) {
        return String.format("%1$s.%2$s", ROOT.path, path);
    }

}
