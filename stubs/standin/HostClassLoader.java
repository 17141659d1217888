package standin;

/**
 * Stand-in for the hosts' own class path, which holds no plug-in: the example and the tests run
 * with this as the system class loader (-Djava.system.class.loader), so the stand-in server and
 * BungeeCord's PluginManager, whose loaders ask it first, load GameAPI from its jar.
 */
public class HostClassLoader extends ClassLoader {

    public HostClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.startsWith("me.nl.YourPalJake.")) {
            throw new ClassNotFoundException(name);
        }
        return super.loadClass(name, resolve);
    }
}
