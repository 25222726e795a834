/*
 * Checks the survey, score and coupon repositories for a signed-in user, including how repeated
 * calls change what the service returns.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.values.Survey;

import org.junit.Test;

import static org.junit.Assert.*;

public class EngagementTest extends StubTest {
    @Test
    public void surveys() {
        login("ana");
        ProductionGetSurveyRepository surveys = new ProductionGetSurveyRepository();
        // Submitting the full answer list, or naming an unknown survey id, gives an empty reply.
        // Only the first two answers of survey 2 get the thank-you text.
        Survey second = surveys.fetchAll(1).get(1);
        assertEquals("", surveys.fetchSendAnswer(1, "", second.answers));
        assertEquals("", surveys.fetchSendAnswer(99, "", second.answers));
        assertEquals("Obrigado por responder!", surveys.fetchSendAnswer(2, "", second.answers.subList(0, 2)));
        // Once answered, a survey no longer appears in the page, leaving one.
        assertEquals(1, surveys.fetchAll(1).size());
    }

    @Test
    public void score() {
        login("ana");
        ProductionScoreRepository score = new ProductionScoreRepository();
        // Points accumulate per type: 5 and then 3 gives 8, which fetchAll then reports.
        assertEquals("5", score.fetchAddScore(66, "checkin", 5).value);
        assertEquals("8", score.fetchAddScore(66, "checkin", 3).value);
        assertEquals("8", score.fetchAll("checkin").value);
    }

    @Test
    public void coupon() {
        login("ana");
        ProductionGetCoupomRepository coupons = new ProductionGetCoupomRepository();
        String code = coupons.fetchAll(66, "1", "c1").code;
        assertFalse(code.isEmpty());
        // Asking twice for the same coupon returns the same code; an unknown coupon id gives an
        // empty code.
        assertEquals(code, coupons.fetchAll(66, "1", "c1").code);
        assertEquals("", coupons.fetchAll(66, "1", "c9").code);
    }
}
