// Stand-in for the billing platform: a transaction that moves money into or out of suspense.
package gw.bc.accounting.transaction.entity;

public interface BaseSuspenseTxn extends Transaction {
}
