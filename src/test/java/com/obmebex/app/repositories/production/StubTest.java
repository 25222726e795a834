/*
 * Base for the repository tests: runs them under Robolectric, starts a new local SinnapseStub
 * before each test and stops it after. login signs in through the production login repository,
 * building the email and password from the given name.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.authentication.UserPrefs_;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sinnapse.SinnapseStub;

@RunWith(RobolectricTestRunner.class)
public abstract class StubTest {
    static final String ANA = "ana@obmebex.com";
    SinnapseStub stub;

    @Before
    public void startStub() throws Exception {
        stub = new SinnapseStub().start();
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    static UserPrefs_ prefs() {
        return new UserPrefs_(ObmebexApplication_.getInstance());
    }

    static void login(String name) {
        new ProductionLoginRepository().loginViaEmail(name + "@obmebex.com", name + "123");
    }
}
