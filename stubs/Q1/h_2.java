// Stand-in for the bundled RecyclerView item animator (obfuscated name); it animates nothing.
package Q1;

public class h_2 {
}
