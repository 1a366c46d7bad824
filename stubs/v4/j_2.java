// Stands in for the media player engine's load event info.
package v4;

public class j_2 {
}
