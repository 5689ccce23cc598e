package com.zenlezo.tafenshop.utils;

import java.util.Random;

public class RandomUtils {
    public int randomRange(int range){
        Random random = new Random();
        return random.nextInt(range);
    }
    public int random(){
        Random random = new Random();
        return random.nextInt();
    }
}
