/*
 * Evaluates an arithmetic string of numbers, + - * / and parentheses as a float. qu replaces the
 * innermost bracketed group with its value from calculate, written back with Float.toString, and
 * recurses until no ')' remains. It then hands the flat expression to calculate. calculate splits
 * it into alternating operand and operator slots, folds every * and / left to right, then every +
 * and -, and prints the live slots to standard output after each stage.
 */
package com.brirora.zskuaiche.utils;

public class CalFormula {
    //公式计算，调用qu(String str)方法即可
    //注意str必须是一个数学公式
    public static float qu(String str) {
        // p ends at the last '(' before the first ')', so the pair found encloses no other
        // brackets.
        int p = 0;//第一个括号
        int q = 0;//第二个括号
        String str1;
        String str2;
        String str3;
        String str4;
        String str5;
        for (int i = 0; i < str.length(); i++)//求出第一个括号和第二个括号的位置
        {
            if (str.charAt(i) == '(') {
                p = i;
            } else if (str.charAt(i) == ')') {
                q = i;
                break;
            }
        }

        // For "2*(3+4)", p=2 and q=6, so "3+4" becomes "7.0" and the recursion evaluates "2*7.0".
        if (q == 0) return calculate(str);

        str1 = str.substring(0, p);
        str2 = str.substring(p + 1, q);
        str3 = str.substring(q + 1, str.length());

        float a = calculate(str2);
        str4 = Float.toString(a);

        str5 = str1 + str4 + str3;

        // 继续处理剩余的括号
        return qu(str5);
    }

    public static float calculate(String str) {
        String[] s;
        String[] s1;
        String tem = "";
        int count = 0, p = 0;
        int c1 = 0, c2 = 0, num = 0, j = 0;
        // A '-' that opens an operand (at the start or after another operator, e.g. a bracket
        // that came out negative) is the operand's sign, not an operator.
        s = str.split("\\+|(?<=[^-+*/])-|\\*|/");
        // s is used only for its length: n operands need n-1 operators, giving 2n-1 slots.
        s1 = new String[(s.length - 1) * 2 + 1];

        for (int i = 0; i < str.length(); i++)//把字符串放在数组里
        {
            // i > count means this '-' is not the first character of the current operand, so the
            // split points match the regex above.
            if (
                    str.charAt(i) == '+' || (str.charAt(i) == '-' && i > count) ||
                            str.charAt(i) == '*' || str.charAt(i) == '/') {
                s1[p] = str.substring(count, i);
                p++;
                s1[p] = "" + str.charAt(i);
                p++;

                count = i + 1;
            }

        }
        // The text after the last operator is the final operand.
        s1[p] = str.substring(count, str.length());

        for (int i = 0; i < s1.length - num; i++)//测试用
        {
            System.out.print(s1[i] + " ");
        }
        System.out.println();
        for (int i = 0; i < s1.length; i++)//求出'*'和'/'号的个数
        {
            if (s1[i].equals("*") || s1[i].equals("/"))
                c1++;
            else if (s1[i].equals("+") || s1[i].equals("-"))
                c2++;
        }

        // Each pass finds the leftmost remaining * or /, writes the result into the left operand's
        // slot and shifts the tail two places left; num counts the dead slots left at the end. For
        // "2+3*4", [2,+,3,*,4] becomes [2,+,12.0].
        for (int i = 0; i < c1; i++) {
            for (j = 0; j < s1.length - num; j++) {
                if (s1[j].equals("*") || s1[j].equals("/")) {
                    if (s1[j].equals("*")) {
                        tem = "" + (Float.parseFloat(s1[j - 1]) * Float.parseFloat(s1[j + 1]));
                        s1[j - 1] = tem;
                        num += 2;
                        for (p = j + 2; p < s1.length; p++) {
                            s1[p - 2] = s1[p];
                        }
                        break;
                    } else {
                        tem =
                                "" + (Float.parseFloat(s1[j - 1]) / Float.parseFloat(s1[j + 1]));
                        s1[j - 1] = tem;
                        num += 2;
                        for (p = j + 2; p < s1.length; p++) {
                            s1[p - 2] = s1[p];
                        }
                        break;
                    }
                }
            }

        }

        for (int i = 0; i < s1.length - num; i++)//测试用
        {
            System.out.print(s1[i] + " ");
        }
        System.out.println();
        // Sums and differences are folded only after all products, so [2,+,12.0] becomes [14.0];
        // operators of equal precedence are applied left to right.
        for (int i = 0; i < c2; i++) {
            for (j = 0; j < s1.length - num; j++) {
                if (s1[j].equals("+") || s1[j].equals("-")) {
                    if (s1[j].equals("+")) {
                        tem =
                                "" + (Float.parseFloat(s1[j - 1]) + Float.parseFloat(s1[j + 1]));
                        s1[j - 1] = tem;
                        num += 2;
                        for (p = j + 2; p < s1.length; p++) {
                            s1[p - 2] = s1[p];
                        }
                        break;
                    } else if (s1[j].equals("-")) {
                        tem =
                                "" + (Float.parseFloat(s1[j - 1]) - Float.parseFloat(s1[j + 1]));
                        s1[j - 1] = tem;
                        num += 2;
                        for (p = j + 2; p < s1.length; p++) {
                            s1[p - 2] = s1[p];
                        }
                        break;
                    }
                }
            }
        }

        for (int i = 0; i < s1.length - num; i++)//测试用
        {
            System.out.print(s1[i] + " ");
        }
        System.out.println();

        // After both passes only slot 0 is live, and it holds the result.
        return (Float.parseFloat(s1[0]));
    }
}
