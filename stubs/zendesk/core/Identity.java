// Stand-in for zendesk.core.Identity (Zendesk core SDK), which Maven Central does not serve. Who
// the help desk's requests come from, as set through Zendesk.setIdentity.
package zendesk.core;

public interface Identity {
}
