/*
 * Maps test type strings to test objects: createExamTest and createPracticeTest both go through
 * createTest and differ only in the practice flag. The obsolete types CD and ZPZ are recognised
 * and mapped to their successor types, and createAllVariants builds exam versions of the ten
 * current types.
 */
package cz.calbetix.test;

import androidx.annotation.NonNull;

import cz.calbetix.autotest.model.test.DN_Test;
import cz.calbetix.autotest.model.test.DO_Test;
import cz.calbetix.autotest.model.test.RO_Test_A;
import cz.calbetix.autotest.model.test.RO_Test_B;
import cz.calbetix.autotest.model.test.RO_Test_CD;
import cz.calbetix.autotest.model.test.ZPZ_Test;
import cz.calbetix.test.model.AbstractTestFactory;
import cz.calbetix.test.model.Test;

import java.util.Arrays;
import java.util.List;

public class TestFactory implements AbstractTestFactory {

    /**
     * Compares with the constant on the left, so a null or unknown type falls through to return
     * null rather than throwing; T reuses RO_Test_B, and both C and D reuse RO_Test_CD.
     */
    private Test createTest(String testType, boolean practice) {
        if ("A".equals(testType)) {
            return new RO_Test_A(practice);
        } else if ("B".equals(testType)) {
            return new RO_Test_B(practice);
        } else if ("T".equals(testType)) {
            return new RO_Test_B(practice);
        } else if ("C".equals(testType)) {
            return new RO_Test_CD(practice);
        } else if ("D".equals(testType)) {
            return new RO_Test_CD(practice);
        } else if ("ZPZ_CD".equals(testType)) {
            return new ZPZ_Test(ZPZ_Test.Type.BOTH, practice);
        } else if ("ZPZ_C".equals(testType)) {
            return new ZPZ_Test(ZPZ_Test.Type.TRACK, practice);
        } else if ("ZPZ_D".equals(testType)) {
            return new ZPZ_Test(ZPZ_Test.Type.BUS, practice);
        } else if ("DN".equals(testType)) {
            return new DN_Test(practice);
        } else if ("DO".equals(testType)) {
            return new DO_Test(practice);
        }

        return null;
    }

    @Override
    public boolean isObsoleteTestType(String testType) {
        return "CD".equals(testType) || "ZPZ".equals(testType);
    }

    @Override
    public String[] getTestTypeSuccessors(String testType) {
        // A switch on a null String throws NullPointerException, so testType must not be null
        // here; any other unlisted type gets an empty array.
        switch (testType) {
            case "CD":
                return new String[]{"C", "D"};
            case "ZPZ":
                return new String[]{"ZPZ_C", "ZPZ_D", "ZPZ_CD"};
        }

        return new String[]{};
    }

    @Override
    public Test createExamTest(String testType) {
        return createTest(testType, false);
    }

    @Override
    public Test createPracticeTest(String testType) {
        return createTest(testType, true);
    }

    @NonNull
    @Override
    public List<Test> createAllVariants() {
        // The result is a fixed-size list in this order, and no practice variants are included.
        return Arrays.asList(
                createExamTest("A"),
                createExamTest("B"),
                createExamTest("T"),
                createExamTest("C"),
                createExamTest("D"),
                createExamTest("ZPZ_C"),
                createExamTest("ZPZ_D"),
                createExamTest("ZPZ_CD"),
                createExamTest("DN"),
                createExamTest("DO")
        );
    }

    @Override
    public boolean supportsExplanation(String testType) {
        // Explanations are refused only for these five types; every other value, including A, null
        // and the obsolete CD and ZPZ, yields true.
        return !"ZPZ_C".equals(testType) &&
                !"ZPZ_D".equals(testType) &&
                !"ZPZ_CD".equals(testType) &&
                !"DN".equals(testType) &&
                !"DO".equals(testType);
    }
}
