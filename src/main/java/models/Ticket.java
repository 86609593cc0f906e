package models;

/**
 * A saved ticket: up to six balls (unused ones 0) and the code of its ticket set, e.g. "3" or "super18".
 */
public class Ticket {
    private final int number1, number2, number3, number4, number5, number6;
    private final String ticketSet;

    public Ticket(int number1, int number2, int number3, int number4, int number5, int number6, String ticketSet) {
        this.number1 = number1;
        this.number2 = number2;
        this.number3 = number3;
        this.number4 = number4;
        this.number5 = number5;
        this.number6 = number6;
        this.ticketSet = ticketSet;
    }

    public String getType() { return ticketSet; }
    public int getNumber1() { return number1; }
    public int getNumber2() { return number2; }
    public int getNumber3() { return number3; }
    public int getNumber4() { return number4; }
    public int getNumber5() { return number5; }
    public int getNumber6() { return number6; }
}
