// Stands in for the media player engine's analytics event time.
package s3;

public class a_2 {
}
