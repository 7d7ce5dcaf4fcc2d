// Stand-in for the billing platform: what a delinquency process runs on, an account or a policy period.
package gw.api.domain.delinquency;

public interface DelinquencyTarget {
}
