/*
 * Holds ready-made byte frames for key commands, a handshake and two status replies sent over the
 * Bluetooth link, plus frame and checksum, which build any frame with the same layout. Every frame
 * is 0xAB, then a length byte counting the command and data bytes, then the command byte, the data
 * bytes, and a checksum equal to the low 8 bits of the sum of all bytes before it. The key frames
 * use command 0x0C with one data byte holding the key code, so their length byte is 0x02. The
 * handshake uses command 0xFF with no data and length 0x01. frame(0x0C, (byte) 0x01) yields the
 * same five bytes as sendNumberOne.
 */
package com.gartenix.bluetooth;

/**
 * The class has only static fields and methods, so it keeps no per-instance state. In the 0x0C key
 * frames the checksum rises one for one with the key code: key 0x00 gives 0xB9 (171 + 2 + 12 =
 * 185) and key 0x0A gives 0xC3. From key 0x47 on, the sum passes 0xFF and wraps, giving 0x00 for
 * 0x47 and 0x02 for 0x49.
 */
public class SendData {


    //握手

    public static byte[] sendWoshou = {(byte)0XAB,(byte)0X01,(byte)0XFF,(byte)0XAB};

    //全带频道
    public static byte[] sendBand= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X00,(byte)0XB9};

    //数字键1
    public static byte[] sendNumberOne={(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X01,(byte)0XBA};

    //数字键2
    public static byte[] sendNumberTwo={(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X02,(byte)0XBB};

    //数字键3
    public static byte[] sendNumberThree={(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X03,(byte)0XBC};

    //数字键4
    public static byte[] sendNumberFour= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X04,(byte)0XBD};

    //数字键5
    public static byte[] sendNumberFive= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X05,(byte)0XBE};

    //数字键6
    public static byte[] sendNumberSix= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X06,(byte)0XBF};

    //数字键7
    public static byte[] sendNumberSeven={(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X07,(byte)0XC0};

    //数字键8
    public static byte[] sendNumberEight= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X08,(byte)0XC1};

    //数字键9
    public static byte[] sendNumberNine={(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X09,(byte)0XC2};

    //数字键0
    public static byte[] sendNumberZero= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X0A,(byte)0XC3};

    //点阵回退
    public static byte[] sendButtonBack= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X0B,(byte)0XC4};

    //点阵屏"."
    public static byte[] sendButtonPoint= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X0C,(byte)0XC5};

    //点阵屏freq
    public static byte[] sendButtonFreq = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X0D,(byte)0XC6};

    //点阵屏上调频道
    public static byte[] sendButtonTopShortClick= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X0E,(byte)0XC7};

    //点阵屏上调频道Long
    public static byte[] sendButtonTopLongtClick={(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X0F,(byte)0XC8};

    //点阵屏下调频道
    public static byte[] sendButtonDownShortClick= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X10,(byte)0XC9};

    //点阵屏下调频道Long
    public static byte[] sendButtonDownLongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X11,(byte)0XCA};

    //点阵屏音量+
    public static byte[] sendButtonVolAdd= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X12,(byte)0XCB};

    //点阵屏音量-
    public static byte[] sendButtonVolDel= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X13,(byte)0XCC};

    //点阵屏开关机
    public static byte[] sendButtonPower= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X14,(byte)0XCD};

    //点阵subBand
    public static byte[] sendButtonSubBand= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X17,(byte)0XD0};



    //播放音乐
    public static byte[] sendButtonMusic={(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X26,(byte)0XDF};

    //点阵屏播放
    public static byte[] sendButtonPlay= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X1A,(byte)0XD3};

    //点阵屏快进
    public static byte[] sendButtonLongPlay={(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X33,(byte)0XEC};

    //点阵屏step
    public static byte[] sendButtonStep= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X1B,(byte)0XD4};

    //点阵屏的循环
    public static byte[] sendButtonCircle={(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X27,(byte)0XE0};

    //发送音乐列表循环交互类型
    public static byte[] sendTypeMusicCircle={(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X28,(byte)0XE1};

    //蓝牙发送
    public static byte[] sendButtonBluetooth= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X1C,(byte)0XD5};

    //点阵屏解调
    public static byte[] sendButtonDemodulation = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X1D,(byte)0XD6};


    //点阵屏带宽
    public static byte[] sendButtonBandWidth = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X1E,(byte)0XD7};

    //点阵屏移动
    public static byte[] sendButtonMobileDisPlay= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X1F,(byte)0XD8};

    //点阵屏静噪SQ
    public static byte[] sendButtonSQ ={(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X20,(byte)0XD9};

    //点阵屏立体声
    public static byte[] sendButtonStereo={(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X21,(byte)0XDA};

    //点阵屏加重
    public static byte[] sendButtonDe = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X22,(byte)0XDB};

    //点阵屏Preset
    public static byte[] sendButtonPreset = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X23,(byte)0XDC};

    //点阵屏Memo
    public static byte[] sendButtonMemo= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X24,(byte)0XDD};

    //点阵屏rec
    public static byte[] sendButtonRec= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X25,(byte)0XDE};

    //长按频段
    public static byte[] sendButtonBandLong = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X29,(byte)0XE2};




    /**
     * Carries exactly the same bytes as sendButtonDemodulation (key code 0x1D, checksum 0xD6), so
     * the receiver cannot tell which of the two fields was sent.
     */
    public static byte[] sendButtonDem = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X1D,(byte)0XD6};
//0X02 0X0C 0X2A
    public static byte[] sendSOSclick= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X2A,(byte)0XE3};

//0X02 0X0C 0X2B
    public static byte[] sendSOSLongclick= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X2B,(byte)0XE4};


    /**
     * Checksum trace: 171 + 2 + 12 + 45 = 230 = 0xE6, the final byte.
     */
    public static byte[] sendRECclick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X2D,(byte)0XE6}; //0X02 0X0C 0X2D


    /**
     * Key code 0x2C is one below sendRECclick's 0x2D, so its checksum 0xE5 is one below 0xE6.
     */
    public static byte[] sendMEMOLongclick= {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X2C,(byte)0XE5};//0X02 0X0C 0X2C


    /**
     * thirdClick below holds these identical five bytes.
     */
    public static byte[] sendStepNewclick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X2E,(byte)0XE7}; //0X02 0X0C 0X2E

    /**
     * The first three of these five frames repeat existing ones byte for byte: 0x1D as
     * sendButtonDemodulation, 0x1E as sendButtonBandWidth and 0x2E as sendStepNewclick. The last
     * two add key codes 0x2F and 0x30.
     */
    public static byte[] firstClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X1D,(byte)0XD6};
    public static byte[] twoClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X1E,(byte)0XD7};
    public static byte[] thirdClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X2E,(byte)0XE7};
    /**
     * Key code 0x2F: 171 + 2 + 12 + 47 = 232 = 0xE8.
     */
    public static byte[] fourClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X2F,(byte)0XE8};
    /**
     * Key code 0x30: 171 + 2 + 12 + 48 = 233 = 0xE9.
     */
    public static byte[] fiveClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X30,(byte)0XE9};
//短按闹钟
    public static byte[] alarmDadunClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X31,(byte)0XEA};
//长按闹钟
    public static byte[] alarmDadunLongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X32,(byte)0XEB};
    /**
     * Key code 0x34 with checksum 0xED falls between sendButtonLongPlay (0x33) and the long-press
     * number keys, which start at 0x35.
     */
    public static byte[] funcLongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X34,(byte)0XED};
//长按数字键1
    public static byte[] sendNumerOnelongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X35,(byte)0XEE};
//长按数字键2
    public static byte[] sendNumerTwolongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X36,(byte)0XEF};
//长按数字键3
    public static byte[] sendNumerThreelongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X37,(byte)0XF0};
//长按数字键4
    public static byte[] sendNumerFOURlongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X38,(byte)0XF1};
//长按数字键5
    public static byte[] sendNumerFivelongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X39,(byte)0XF2};
//长按数字键6
    public static byte[] sendNumerSixlongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X3A,(byte)0XF3};
//长按数字键7
    public static byte[] sendNumerSevenlongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X3B,(byte)0XF4};
//长按数字键8
    public static byte[] sendNumerEightlongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X3C,(byte)0XF5};
//长按数字键9
    public static byte[] sendNumerNinelongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X3D,(byte)0XF6};
//长按数字键10
    public static byte[] sendNumerTenlongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X3E,(byte)0XF7};
//长按按键
    public static byte[] sendNumerMusiclongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X3F,(byte)0XF8};
//长按按键
    public static byte[] sendNumerPlaylongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X40,(byte)0XF9};
//长按按键
    public static byte[] sendNumerModelongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X41,(byte)0XFA};
//长按按键
    public static byte[] sendNumerEqlongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X42,(byte)0XFB};
//长按按键
    public static byte[] sendNumerJianlongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X43,(byte)0XFC};
//长按按键
    public static byte[] sendNumerJialongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X44,(byte)0XFD};
//长按按键
    public static byte[] sendNumerPowerlongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X45,(byte)0XFE};
//长按按键
    public static byte[] sendNumerEnterlongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X46,(byte)0XFF};
//长按按键
    public static byte[] sendNumerDianlongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X47,(byte)0X00};
//长按按键
    public static byte[] sendNumerDeltelongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X48,(byte)0x01};
//长按按键
    public static byte[] sendNumerMetelongClick = {(byte)0XAB,(byte)0X02,(byte)0X0C,(byte)0X49,(byte)0X02};




    /**
     * Uses command 0x12 rather than 0x0C, with data byte 0x01: 171 + 2 + 18 + 1 = 192 = 0xC0.
     */
    public static byte[] accectSuccess = {(byte)0XAB,(byte)0X02,(byte)0X12,(byte)0X01,(byte)0XC0};

    /**
     * Differs from accectSuccess only in data byte 0x00, so its checksum is one lower at 0xBF.
     */
    public static byte[] accectFaile = {(byte)0XAB,(byte)0X02,(byte)0X12,(byte)0X00,(byte)0XBF};

    /**
     * Builds a frame by the rule above: header, length (command + data), command, data, checksum.
     */
    public static byte[] frame(int command, byte... data) {
        // The size is the data length plus four fixed bytes (header, length, command, checksum).
        // With no data the result is four bytes, shaped like the handshake frame.
        byte[] frame = new byte[data.length + 4];
        frame[0] = (byte) 0XAB;
        // The cast keeps only the low 8 bits, so this byte equals the real command-plus-data count
        // only for up to 254 data bytes.
        frame[1] = (byte) (data.length + 1);
        frame[2] = (byte) command;
        // The data starts at index 3, right after the command, and stops just before the slot kept
        // for the checksum.
        System.arraycopy(data, 0, frame, 3, data.length);
        // This step has to come after the copy because the checksum covers the header, length,
        // command and data. The last slot is still zero here, and checksum leaves it out anyway.
        frame[frame.length - 1] = checksum(frame);
        return frame;
    }

    /**
     * The low 8 bits of the sum of every byte before the frame's last one.
     */
    public static byte checksum(byte[] frame) {
        // The sum is kept in an int, so the running total does not wrap before the final cast.
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            // The mask turns each signed byte into 0..255, so 0xAB adds 171 rather than -85.
            sum += frame[i] & 0XFF;
        }
        // Only the low 8 bits are kept: for sendNumerDianlongClick the sum 256 becomes 0x00. An
        // array of length 0 or 1 gives 0 because the loop never runs.
        return (byte) sum;
    }

}
