// Stand-in for a library's tracker (only passed around).
package tracking;

public class Tracker {}
