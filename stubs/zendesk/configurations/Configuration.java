// Stand-in for zendesk.configurations.Configuration (Zendesk SDK), which Maven Central does not
// serve. The settings of one support screen, handed to the screen in its Intent.
package zendesk.configurations;

import java.io.Serializable;

public interface Configuration extends Serializable {
}
