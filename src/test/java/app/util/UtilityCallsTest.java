/*
 * Tests three helpers without any screen. XmlUtils parses an XML list into Hospital beans,
 * FileUtil writes bytes to a path and reads them back, and DbConnection hands out JDBC connections
 * once it has been given properties. An in-memory H2 database stands behind the connections. The
 * exact error texts are part of what is asserted, so changing a message breaks these tests.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.Properties;

import net.XmlUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilityCallsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Public and static, with setters named after the XML elements <name> and <city>; the asserts
     * read the fields directly.
     */
    public static class Hospital {
        String name;
        String city;

        public void setName(String name) {
            this.name = name;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }

    @Test
    public void xmlDocumentIsParsedIntoItsValues() {
        String xml = "<list><hospital><name>人民医院</name><city>深圳</city></hospital>"
                + "<hospital><name>中医院</name><city>广州</city></hospital></list>";
        List<Hospital> all = XmlUtils.parseXmlList(xml, Hospital.class);
        assertEquals(2, all.size());
        assertEquals("中医院", all.get(1).name);
        assertEquals("广州", all.get(1).city);
        // parseXml returns the first item only, here the first hospital rather than the second.
        assertEquals("人民医院", XmlUtils.parseXml(xml, Hospital.class).name);
        // A document cut off after its opening tag yields null, not an exception.
        assertNull(XmlUtils.parseXml("<list>", Hospital.class));
    }

    @Test
    public void xmlTextWithAnEntityKeepsAllOfIt() {
        String xml = "<list><hospital><name>妇幼保健院&amp;儿童医院</name></hospital></list>";
        // The &amp; entity is decoded, and the text on both sides of it stays in the one value.
        assertEquals("妇幼保健院&儿童医院", XmlUtils.parseXml(xml, Hospital.class).name);
    }

    @Test
    public void fileIsWrittenAndReadBack() throws Exception {
        String path = new File(tmp.getRoot(), "msg.bin").getPath();
        byte[] data = "签名响应".getBytes("UTF-8");
        FileUtil.writeFile(data, path);
        assertArrayEquals(data, FileUtil.readFile(path));
        try {
            FileUtil.readFile(path + ".missing");
            fail();
        } catch (Exception e) {
            // Matched exactly, including the two spaces before "not found!".
            assertEquals("file " + path + ".missing  not found!", e.getMessage());
        }
    }

    @Test
    public void poolGivesJdbcConnections() throws Exception {
        try {
            // Before initDataSource the pool refuses with this exact message.
            DbConnection.getConnection();
            fail();
        } catch (Exception e) {
            assertEquals("Connection not initialize.....", e.getMessage());
        }
        Properties props = new Properties();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the first connection closes,
        // so the table made here still exists for the second one.
        props.setProperty("url", "jdbc:h2:mem:mssp;DB_CLOSE_DELAY=-1");
        props.setProperty("driverClassName", "org.h2.Driver");
        props.setProperty("username", "sa");
        props.setProperty("password", "");
        DbConnection.initDataSource(props);
        try (Connection c = DbConnection.getConnection()) {
            c.createStatement().execute("CREATE TABLE sign_log(id INT, cert VARCHAR(64))");
            c.createStatement().execute("INSERT INTO sign_log VALUES (1, 'SM2')");
        }
        try (Connection c = DbConnection.getConnection()) {
            ResultSet rs = c.createStatement().executeQuery("SELECT cert FROM sign_log WHERE id = 1");
            rs.next();
            assertEquals("SM2", rs.getString(1));
        }
        DbConnection.closeDataSource();
    }
}
