// Stands in for the media player engine's media load data.
package v4;

public class o {
    public int a;
}
