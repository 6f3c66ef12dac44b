/*
 * Stores and fetches MongoDB documents as JSON strings, using the static host, port, database and
 * credential fields. Each call opens its own connection, authenticates, runs one operation and
 * closes the connection, so no client is shared between calls.
 */
package app.util;

import com.mongodb.BasicDBObject;
import com.mongodb.CommandResult;
import com.mongodb.DB;
import com.mongodb.DBCollection;
import com.mongodb.DBObject;
import com.mongodb.Mongo;
import com.mongodb.WriteResult;
import com.mongodb.util.JSON;

import java.net.UnknownHostException;

public class MongoHelper {
	private static String host;
	private static int port;
	private static String database;
	private static String user;
	private static String password;
	
	public static void saveDocument(String collection,String json) throws Throwable{
		Mongo mongoClient = new Mongo(host,port);
		DB db = mongoClient.getDB(database);
		db.authenticate(user, password.toCharArray());
		DBCollection dbCollection = db.getCollection(collection);
		// The JSON text must parse to a document or list; a bare scalar such as a number fails
		// this cast with ClassCastException.
		DBObject saveObj = (DBObject) JSON.parse(json);
		WriteResult writeResult = dbCollection.save(saveObj);
		CommandResult lastError = writeResult.getLastError();
		mongoClient.close();
		
		// The write status is checked only after the client is closed; a failed status becomes an
		// Exception that carries the server's error message.
		if(!lastError.ok()){
			throw new Exception("save to mongodb error,errcode="+lastError.getErrorMessage());
		}
	}
	
	public static String findDocument(String collection,String keyName,String objID) throws UnknownHostException{
		Mongo mongoClient = new Mongo(host,port);
		DB db = mongoClient.getDB(database);
		db.authenticate(user, password.toCharArray());
		DBCollection dbCollection = db.getCollection(collection);
		BasicDBObject query = new BasicDBObject();
		// Matches documents whose keyName field equals objID as a string; findOne returns only the
		// first match, and no match yields null rather than a string.
		query.put(keyName, objID);
		DBObject document=dbCollection.findOne(query);
		mongoClient.close();
		return document == null ? null : document.toString();
	}
}
