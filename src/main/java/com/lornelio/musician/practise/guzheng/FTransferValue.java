/*
 * Classifies a float reading against a band chosen by id, for ids 1 to 21, and returns a three-way
 * code. Each id has its own upper and lower limit, and the limits fall as id rises, from 1174.65
 * for id 1 down to 72.03 for id 21. A reading above the upper limit gives 1, a reading below the
 * lower limit gives 3, and a reading between them, limits included, gives 2. The method is static
 * and keeps no state, so calls can come in any order.
 */
package com.lornelio.musician.practise.guzheng;

public class FTransferValue {

    /**
     * The id picks the band through a chain of equality checks, and the input is then compared
     * with that band's two limits. Because the limits are double literals, the float is widened to
     * double before each comparison.
     */
    public static int getValue(int id,float in){
        // Stays 0 when id matches none of 1 to 21, so 0, negative or larger ids return 0 instead
        // of throwing.
        int value=0;
        if(id==1) {
            // Example for id 1: an input of 1160 is not above 1174.65 and not below 1152.33, so it
            // falls through to 2. An input of exactly 1174.65 also gives 2, because the test is
            // strict.
            if (in > 1174.65)
                value = 1;
            else if (in < 1152.33){
                value = 3;
            }
            else value = 2;
        }
        else if(id==2) {
            if (in > 1047.10)
                value = 1;
            else if (in < 1026.13){
                value = 3;
            }
            else value = 2;
        }
        else if(id==3) {
            if (in > 884.0)
                value = 1;
            else if (in < 863.46){
                value = 3;
            }
            else value = 2;
        }
        else if(id==4) {
            if (in > 785.0)
                value = 1;
            else if (in < 770.08){
                value = 3;
            }
            else value = 2;
        }
        else if(id==5) {
            // Integer limits such as 701 work the same way as the decimal ones, and the upper
            // limit is still exclusive.
            if (in > 701)
                value = 1;
            else if (in < 687.69){
                value = 3;
            }
            else value = 2;
        }else if(id==6) {
            if (in > 590.30)
                value = 1;
            else if (in < 576.26){
                value = 3;
            }
            else value = 2;
        }else if(id==7) {
            if (in > 526.25)
                value = 1;
            else if (in < 513.30){
                value = 3;
            }
            else value = 2;
        }else if(id==8) {
            if (in > 442)
                value = 1;
            else if (in < 431.73){
                value = 3;
            }
            else value = 2;
        }else if(id==9) {
            if (in > 393.70)
                value = 1;
            else if (in < 384.54){
                value = 3;
            }
            else value = 2;
        }else if(id==10) {
            if (in > 352.23)
                value = 1;
            else if (in < 345.54){
                value = 3;
            }
            else value = 2;
        }else if(id==11) {
            if (in > 295.60)
                value = 1;
            else if (in < 288.08){
                value = 3;
            }
            else value = 2;
        }else if(id==12) {
            if (in > 261.26)
                value = 1;
            else if (in < 256.04){
                value = 3;
            }
            else value = 2;
        }else if(id==13) {
            if (in > 221)
                value = 1;
            else if (in < 215.86){
                value = 3;
            }
            else value = 2;
        }else if(id==14) {
            if (in > 196.78)
                value = 1;
            else if (in < 192.27){
                value = 3;
            }
            else value = 2;
        }else if(id==15) {
            if (in > 175.61)
                value = 1;
            else if (in < 171.29){
                value = 3;
            }
            else value = 2;
        }else if(id==16) {
            if (in > 147.10)
                value = 1;
            else if (in < 144.01){
                value = 3;
            }
            else value = 2;
        }else if(id==17) {
            if (in > 131.10)
                value = 1;
            else if (in < 128.61){
                value = 3;
            }
            else value = 2;
        }else if(id==18) {
            if (in > 110.30)
                value = 1;
            else if (in < 107.91){
                value = 3;
            }
            else value = 2;
        }else if(id==19) {
            if (in > 98)
                value = 1;
            else if (in < 96.14){
                value = 3;
            }
            else value = 2;
        }else if(id==20) {
            if (in > 87.50)
                value = 1;
            else if (in < 85.84){
                value = 3;
            }
            else value = 2;
        }else if(id==21) {
            // This is the lowest band, so an input of 70 here is below 72.03 and gives 3.
            if (in > 73.42)
                value = 1;
            else if (in < 72.03){
                value = 3;
            }
            else value = 2;
        }
        // A NaN input fails both comparisons in any band and so returns 2, not 0.
        return value;
    }
}
