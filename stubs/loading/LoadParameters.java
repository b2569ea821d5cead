// Stand-in for an AdMob SDK internal class (name kept as o00 uses it).
package loading;

/**
 * The constructor takes nine arguments and keeps none of them, so this stub holds no state.
 */
public class LoadParameters {
    public LoadParameters(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i) {}
}
