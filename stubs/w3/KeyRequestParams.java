// Stands in for the media player engine's key request parameters.
package w3;

public class KeyRequestParams {
}
