// Stands in for the media player engine's analytics sink.
package s3;

import r3.m1_2;

public class j_2 {
    public int x;
    public int y;
    public int v;
    public m1_2 n;
}
