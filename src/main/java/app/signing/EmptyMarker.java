/*
 * Declares no members and carries no state or behaviour.
 */
package app.signing;

class EmptyMarker {
}
