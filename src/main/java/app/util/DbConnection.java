/*
 * Holds one process-wide pooled DataSource built from Properties. initDataSource must run before
 * getConnection, and closeDataSource shuts the pool down.
 */
package app.util;

import com.alibaba.druid.pool.DruidDataSource;
import com.alibaba.druid.pool.DruidDataSourceFactory;

import java.sql.Connection;
import java.util.Properties;

import javax.sql.DataSource;

public class DbConnection {
    private static DataSource dataSource = null;
    
    public static void initDataSource(Properties properties) throws Exception
    {
    	DbConnection.dataSource = DruidDataSourceFactory.createDataSource(properties);
    }

    public static Connection getConnection() throws Exception
    {
        if(dataSource == null)
            throw new Exception("Connection not initialize.....");
        else
            return dataSource.getConnection();
    }

	public static void closeDataSource() {
		if(dataSource!=null) {
			((DruidDataSource)dataSource).close();
		}
	}
}
