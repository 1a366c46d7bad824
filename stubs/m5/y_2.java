// Stands in for the media player engine's track selection parameters.
package m5;

public class y_2 {
}
