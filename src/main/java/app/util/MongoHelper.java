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
		DBCollection coll = db.getCollection(collection);
		DBObject saveObj = (DBObject) JSON.parse(json);
		WriteResult wr = coll.save(saveObj);
		CommandResult cr = wr.getLastError();
		mongoClient.close();
		
		if(!cr.ok()){
			throw new Exception("save to mongodb error,errcode="+cr.getErrorMessage());
		}
	}
	
	public static String findDocument(String collection,String keyName,String objID) throws UnknownHostException{
		Mongo mongoClient = new Mongo(host,port);
		DB db = mongoClient.getDB(database);
		db.authenticate(user, password.toCharArray());
		DBCollection coll = db.getCollection(collection);
		BasicDBObject bo = new BasicDBObject();
		bo.put(keyName, objID);
		DBObject obj=coll.findOne(bo);
		mongoClient.close();
		return obj == null ? null : obj.toString();
	}
}
