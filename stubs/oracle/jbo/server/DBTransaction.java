/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo.server;

import java.sql.CallableStatement;

import oracle.jbo.Transaction;

public interface DBTransaction extends Transaction {
    CallableStatement createCallableStatement(String sql, int noRowsPrefetch);
}
