package app.model;

/**
 * Four values sent by the page (user name, mobile, token, certificate id), read as FourFieldRecord's.
 */
public class FourFieldHolder extends FourFieldRecord {
}
