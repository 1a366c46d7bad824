// Stands in for a value class of the task library's callers.
package w8;

public class i_2 {
}
