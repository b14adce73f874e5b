// Stand-in for the B4A runtime (not the vendor's code): what a generated activity offers its menu.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
