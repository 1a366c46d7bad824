// Stands in for the media player engine's cue group.
package c5;

public class c_2 {
}
