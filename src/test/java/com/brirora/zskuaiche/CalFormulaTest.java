package com.brirora.zskuaiche;

import static org.junit.Assert.assertEquals;

import com.brirora.zskuaiche.utils.CalFormula;

import org.junit.Test;

public class CalFormulaTest {

    /** A pricing formula with its placeholders filled in, as the order screens do. */
    @Test
    public void pricingFormulaWithPlaceholdersFilled() {
        String formula = "(kilometer-5)*volume*0.8+30".replace("kilometer", "25").replace("volume", "4.2*2*1.8");
        assertEquals((25 - 5) * 4.2f * 2 * 1.8f * 0.8f + 30, CalFormula.qu(formula), 0.01f);
    }

    /** A trip shorter than the formula's base distance makes the bracket negative. */
    @Test
    public void bracketWithANegativeValue() {
        String formula = "(kilometer-5)*volume*0.8+30".replace("kilometer", "3").replace("volume", "4.2*2*1.8");
        assertEquals((3 - 5) * 4.2f * 2 * 1.8f * 0.8f + 30, CalFormula.qu(formula), 0.01f);
        assertEquals(-2f, CalFormula.qu("1+(2-5)"), 0.0001f);
    }

    /** Multiplication and division bind before addition and subtraction, left to right. */
    @Test
    public void operatorPrecedence() {
        assertEquals(14f, CalFormula.qu("2+3*4"), 0.0001f);
        assertEquals(1f, CalFormula.qu("8/4/2"), 0.0001f);
        assertEquals(5f, CalFormula.qu("10-3-2"), 0.0001f);
    }
}
