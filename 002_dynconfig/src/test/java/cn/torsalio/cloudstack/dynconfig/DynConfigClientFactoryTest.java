/*
 * Expects getClient on an address with nothing listening to throw IllegalStateException.
 */
package cn.torsalio.cloudstack.dynconfig;

import org.junit.Test;

public class DynConfigClientFactoryTest {

    @Test(expected = IllegalStateException.class)
    public void unreachableAddressThrows() {
        DynConfigClientFactory.getClient("localhost:1");
    }
}
