/*
 * Produces one version description from a set of LibraryVersionInfo collected by the component
 * container, optionally followed by the versions registered in ComponentEnvironment. component()
 * wires the set dependency into create, which builds the instance. The container set is formatted
 * once, at construction, while the environment's versions are read on every describe call.
 */
package library.version;

import java.util.Iterator;
import java.util.Set;

import components.Component;
import components.ComponentContainer;
import components.Dependency;

public class VersionInfoComponent implements VersionInfo {

    public final String versionList;
    public final ComponentEnvironment environment;

    public VersionInfoComponent(Set<LibraryVersionInfo> versions, ComponentEnvironment environment) {
        this.versionList = formatVersions(versions);
        this.environment = environment;
    }

    /**
     * The declared setOf dependency is what lets create read the set from the container.
     */
    public static Component<VersionInfo> component() {
        return Component.builder(VersionInfo.class)
                .add(Dependency.setOf(LibraryVersionInfo.class))
                .factory(container -> (create(container)))
                .build();
    }

    public static VersionInfo create(ComponentContainer container) {
        Set<LibraryVersionInfo> versions = container.setOf(LibraryVersionInfo.class);
        return new VersionInfoComponent(versions, ComponentEnvironment.getInstance());
    }

    /**
     * Writes each entry as name/version and puts one space between entries, with no trailing
     * space. For example, entries a 1.0 and b 2 give "a/1.0 b/2". An empty set gives an empty
     * string, and the order follows the set's iterator.
     */
    public static String formatVersions(Set<LibraryVersionInfo> versions) {
        StringBuilder versionString = new StringBuilder();
        for (Iterator<LibraryVersionInfo> iterator = versions.iterator(); iterator.hasNext(); ) {
            LibraryVersionInfo libraryVersion = iterator.next();
            versionString
                    .append(libraryVersion.getLibraryName())
                    .append('/')
                    .append(libraryVersion.getVersion());

            if (iterator.hasNext()) {
                versionString.append(' ');
            }
        }
        return versionString.toString();
    }

    @Override
    public String describe() {
        // The environment part and its separating space are added only when it has versions, so
        // the result never ends with a stray space.
        if (environment.getRegisteredVersions().isEmpty()) {
            return versionList;
        }
        return versionList + " " + formatVersions(environment.getRegisteredVersions());
    }

}
