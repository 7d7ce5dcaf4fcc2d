// Stand-in for the billing platform: a date an invoice stream anchors its invoices on.
package gw.api.domain.invoice;

import java.util.Date;

public interface AnchorDate {
  Date toDate();
}
